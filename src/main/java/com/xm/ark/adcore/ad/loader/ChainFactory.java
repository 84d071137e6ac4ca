package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 按广告位配置组装加载链：配置里的各项按优先级（priorityS）分层，每项由其广告源登记的
 * {@link IAdComponentLoaderGenerator} 创建加载器。
 */
public class ChainFactory {

    /**
     * 组链所需的参数，由 {@link AdWorker} 填好。
     */
    public static class ChainParams {
        /**
         * 本次加载的会话 id。
         */
        public String tag;
        public String adSlotKey;
        public boolean needPrefetch;
        public Context context;
        public AdWorker adWorker;
        public PositionConfigBean positionConfig;
        public SceneAdRequest sceneAdRequest;
        /**
         * 从开始加载到拿到配置所用的时间。
         */
        public long elapsedTime;
    }

    /**
     * 加载器的回调：加载结果由所在的层汇总（一个广告源失败时换下一个），
     * 展示、点击、关闭、奖励等事件交给广告位的监听。
     */
    private static final class ShowEvents extends AdListener {
        private final IAdListener2 target;

        ShowEvents(IAdListener2 target) {
            this.target = target;
        }

        @Override
        public void onAdClicked() {
            target.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            target.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            target.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            target.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            target.onRewardFinish();
        }

        @Override
        public void onSkippedVideo() {
            target.onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            target.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            target.onStimulateSuccess();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            target.onAdShowFailed(errorInfo);
        }

        @Override
        public void onAdExtraReward(AdExtraReward extraReward) {
            target.onAdExtraReward(extraReward);
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            target.onStimulateFail(errorInfo);
        }
    }

    /**
     * 为一项广告配置创建加载器；广告源没有登记加载器工厂，或它不支持这类广告时返回 null。
     */
    public static AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                  IAdListener listener, AdWorkerParams params, String adPositionId) {
        if (source == null) {
            return null;
        }
        IAdComponentLoaderGenerator generator = AdSourceRegistry.getInstance().getGenerator(source.getSourceType());
        if (generator == null) {
            return null;
        }
        return generator.createLoader(context, source, item, listener, params, adPositionId);
    }

    /**
     * 组装广告位的加载链：有竞价配置时最前面是竞价层，其下是按优先级分的各层；
     * 没有一项能创建加载器时返回 null。
     */
    public static AdLoaderChain build(ChainParams params) {
        AdWorker worker = params.adWorker;
        AdLoaderStratifyGroup head = null;
        AdLoaderStratifyGroup tail = null;
        List<PositionConfigBean.PositionConfigItem> items = params.positionConfig.getAdConfig();
        int i = 0;
        while (items != null && i < items.size()) {
            int priority = items.get(i).getPriorityS();
            long bestWaiting = waiting(items.get(i));
            List<AdLoader> loaders = new ArrayList<>();
            for (; i < items.size() && items.get(i).getPriorityS() == priority; i++) {
                AdLoader loader = createFor(params, items.get(i));
                if (loader != null) {
                    loaders.add(loader);
                }
            }
            if (loaders.isEmpty()) {
                continue;
            }
            AdLoaderStratifyGroup group = new AdLoaderStratifyGroup(worker, params.tag, priority, bestWaiting,
                    worker.getListener(), null, loaders);
            if (head == null) {
                head = group;
            } else {
                tail.setNext(group);
            }
            tail = group;
        }
        List<PositionConfigBean.PositionConfigItem> bidItems = params.positionConfig.getBidConfigs();
        if (bidItems != null && !bidItems.isEmpty()) {
            List<AdLoader> bidders = new ArrayList<>();
            for (PositionConfigBean.PositionConfigItem item : bidItems) {
                AdLoader loader = createFor(params, item);
                if (loader != null) {
                    bidders.add(loader);
                }
            }
            if (!bidders.isEmpty()) {
                AdLoaderWrapper bidding = new AdLoaderWrapper(worker, params.tag,
                        waiting(bidItems.get(0)), worker.getListener(), bidders);
                bidding.setNext(head);
                head = bidding;
            }
        }
        return head;
    }

    /**
     * 一层的等待时间：配置的层等待时间，没有配置时用该项自己的等待时间。
     */
    private static long waiting(PositionConfigBean.PositionConfigItem item) {
        return item.getParentBestWaiting() > 0 ? item.getParentBestWaiting() : item.getBestWaiting();
    }

    private static AdLoader createFor(ChainParams params, PositionConfigBean.PositionConfigItem item) {
        AdWorker worker = params.adWorker;
        AdSource source = AdSourceRegistry.getInstance().getSource(item.getAdPlatform());
        AdLoader loader = create(params.context, source, item, new ShowEvents(worker.getListener()),
                worker.getParams(), worker.getPositionId2());
        if (loader != null) {
            loader.setSceneAdRequest(params.sceneAdRequest);
        }
        return loader;
    }
}
