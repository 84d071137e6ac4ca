/*
 * Abstract ad loader that holds the per-placement state (scene and position ids, position type,
 * request, statistics bean, ad info) and relays ad lifecycle callbacks through an inner forwarder
 * to an optional external listener. Before it forwards a callback, the forwarder updates that
 * shared state: it sets the stimulated flag on the ad info, records impressions and show counts,
 * caches the statistics bean by session id and runs the statistics reports. The show callback does
 * this work once per loader, guarded by mIsNotifyShowEvent.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;
import androidx.annotation.Nullable;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.loader.cache.LoaderCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import unnamed.ShowTracker;
import unnamed.StatisticsReporter;

/**
 * 广告加载器抽象声明周期类
 */
public abstract class AdLoader extends LifeCycleLoader {

    protected String AD_LOG_TAG = StringDecoder.decrypt("");
    protected String sceneAdId;
    protected String positionId;
    protected int positionType;
    protected SceneAdRequest mSceneAdRequest;
    /**
     * 记录当前广告是否触发广告展示事件
     */
    protected boolean mIsNotifyShowEvent;
    /**
     * onAdShowed and onStimulateFail use this bean without a null check, so it must be set before
     * those callbacks arrive.
     */
    protected StatisticsAdBean mStatisticsAdBean;

    /**
     * When null, onStimulateSuccess skips the success report but still notifies the listener.
     */
    @Nullable
    private AdWorker mTargetWorker;


    /**
     * Keys the worker's request count and request params in onStimulateSuccess.
     */
    private String sessionId;

    /**
     * Chosen on first show: if true, the show count under recordShowCountKey is incremented; if
     * false, that increment is skipped.
     */
    private boolean needRecordShowCount;
    private final String recordShowCountKey;
    /**
     * Key under which the statistics bean is stored in LoaderCache on first show.
     */
    private String mSessionId;
    /**
     * The stimulate and show callbacks dereference this directly, so it must be assigned before
     * any of them fire.
     */
    private AdInfo mAdInfo;

    /**
     * Non-static inner class, so each callback reads and writes the enclosing loader's fields.
     */
    private class AdEventForwarder implements IAdListenerProxy {

        /**
         * May be null; every callback checks before forwarding.
         */
        IAdListener listener;

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + errorInfo.toString();

            // Show failures reach only IAdListener2 listeners; a plain IAdListener receives
            // nothing here.
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            }

        }

        @Override
        public void onStimulateSuccess() {
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            //广告激励成功

            mAdInfo.setStimulated(true);
            // The worker's request count and params for sessionId are written onto the bean before
            // the success report.
            if (mTargetWorker != null) {
                StatisticsAdBean adBean = getStatisticsAdBean();
                adBean.setUnitRequestNum(mTargetWorker.getCountForKey(sessionId));
                adBean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.reportSuccess(mStatisticsAdBean);
            }
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo extraInfo) {

            // extraInfo may be null, which the conditional covers; it is passed to the fail report
            // unchanged.
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + (extraInfo != null ? extraInfo.toString() : StringDecoder.decrypt(""));
            // 上报激励失败
            StatisticsReporter.reportFail(mStatisticsAdBean, extraInfo);

            //重置激励状态
            mAdInfo.setStimulated(false);

            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(extraInfo);
            }
        }

        @Override
        public void onAdShowed() {
            //广告展示了
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + SystemClock.uptimeMillis();
            //只需要通知一次即可防止重复刷新 TodayImpTimes字段
            if (mIsNotifyShowEvent) {
                // Repeat show events stop here, so impression counts such as TodayImpTimes are
                // incremented once per loader.
                return;
            }
            mAdInfo.setSameResource(mStatisticsAdBean.getIsSameResource());
            // The impression is recorded first so the today and total counts read below already
            // include this show.
            ImpressionManager.getInstance().recordImpression(AdLoader.this);

            mStatisticsAdBean.setTodayImpTimes(ImpressionManager.getInstance().getTodayImpTimes(positionType));
            mStatisticsAdBean.setTotalImpTimes(ImpressionManager.getInstance().getTotalImpTimes(positionType));
            AdShowNotifier.notifyAdShown(AdLoader.this);
            ShowTracker.getInstance().trackShow(AdLoader.this);

            // 记录广告展示次数
            if (needRecordShowCount) {
                ImpressionManager.getInstance().incrementShowCount(recordShowCountKey);
            } else {
                StringDecoder.decrypt("");
                String skipMessage = StringDecoder.decrypt("") + recordShowCountKey;
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            // The start time is stamped before the bean is cached, so the cached copy carries it.
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            //保存已展示的广告
            LoaderCache.getInstance().put(mSessionId, mStatisticsAdBean);
            if (listener != null) {
                listener.onAdShowed();
            }
            if (isVideo()) {
                //激励视频
                doVideoAdStatistics(StringDecoder.decrypt(""));
            }
            // The flag is set only after all reporting, so the guard applies from the next show
            // event onward.
            doAdShowStatistics(mSceneAdRequest);
            //标记展示事件已经通知
            mIsNotifyShowEvent = true;
        }

        @Override
        public void onRewardFinish() {
            //广告奖励完成
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            if (listener != null) {
                listener.onRewardFinish();
            }
            // Reward statistics run only for video ads; the listener is notified either way.
            if (isVideo()) {
                //激励视频
                doVideoAdStatistics(StringDecoder.decrypt(""));
            }
        }

        @Override
        public void onVideoFinish() {
            //视频播放完成
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");

            if (listener != null) {
                listener.onVideoFinish();
            }

            if (isVideo()) {
                //激励视频
                doVideoAdStatistics(StringDecoder.decrypt(""));
            }
        }

        @Override
        public void onSkippedVideo() {
            //视频被跳过
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            if (listener != null) {
                listener.onSkippedVideo();
            }
            // Unlike the finish and reward callbacks, a skip runs video statistics without
            // checking isVideo().
            doVideoAdStatistics(StringDecoder.decrypt(""));
        }
    }

}
