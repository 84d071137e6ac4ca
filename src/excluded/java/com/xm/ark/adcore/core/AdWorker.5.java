/*
 * Holds the state of one ad slot: a chain of loaders, integer state flags, listeners and cache
 * access. startLoad releases any existing loader chain and builds a new one through ChainFactory.
 * It passes the slot key, context, scene request, position config, the time since startTime, and a
 * prefetch decision drawn from several flag checks. canShowAll, isReady and offerLoader read that
 * chain and fall back to true, false and false when no chain exists. The public flag methods call
 * resetState, then setFlag, then refreshState, and the hasFlag getters read those same flags.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ToastUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerHolder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.ChainFactory;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsItem;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载业务类，包括加载广告与展示广告。
 */
public class AdWorker {

    private Context context;

    private boolean statusFlag;

    /**
     * 上一次开始加载的时间（uptimeMillis）
     */
    private long startTime;

    private boolean destroyed2;

    /**
     * Returned raw by getPriority2 and as a decimal string by getPriorityText.
     */
    private int adPositionType;

    /**
     * May be null, in which case getBidLimitEcpm returns null.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private ICacheOperate cacheOperate;

    /**
     * 状态位
     */
    private int stateFlags = 0;

    /**
     * Copied into the params of every chain that startLoad builds.
     */
    private final String adSlotKey;

    /**
     * 广告请求参数
     */
    private AdWorkerParams workerParams;

    private String sceneId;
    private SceneAdRequest sceneRequest;

    private String logTag;

    /**
     * When set, trackMGet posts an ErrorInfo with code 500 after attaching this worker.
     */
    private final AtomicBoolean errorFlag;

    private void startLoad(String tag, PositionConfigBean positionConfig) {
        // Returns without touching the current chain when there is no ad config and no bid
        // strategy, so the old chain stays in place.
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            return;
        }
        // Releases the previous chain before it is replaced, so only one chain is held at a time.
        if (loaderChain != null) {
            if (AdCoreConfig.isDebugMode()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isHasTransferShow() && !destroyed2) {
                    StringDecoder.get("");
                    StringDecoder.get("");
                    ToastUtils.showShort(StringDecoder.get(""));
                }
            }
            // destroyed2 is cleared before the release, so the debug toast is skipped only on the
            // first replacement after it was set.
            destroyed2 = false;
            loaderChain.release();
        }

        // Time since the last recorded start, in uptime milliseconds. For example, startTime 1000
        // and now 1750 give an elapsedTime of 750.
        long delay = SystemClock.uptimeMillis() - this.startTime;
        // Prefetch is requested if any one of the five checks holds; evaluation stops at the first
        // true.
        boolean isNeedPrefetch = checkFlag2() || checkState3() || isCacheValid()
                || checkFlag64() || checkState6();
        ChainFactory.ChainParams params = new ChainFactory.ChainParams();
        params.tag = tag;
        params.adSlotKey = adSlotKey;
        params.needPrefetch = isNeedPrefetch;
        params.context = context;
        params.adWorker = this;
        params.positionConfig = positionConfig;
        params.sceneAdRequest = sceneRequest;
        params.elapsedTime = delay;
        loaderChain = ChainFactory.build(params);
    }

    private final AtomicBoolean loading = new AtomicBoolean();

    /**
     * A copy-on-write list, so adding a listener while the list is being iterated does not disturb
     * that iteration.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 广告监听
     */
    private AdListenerHolder adListener;

    private AdLoaderChain loaderChain;
    private final AdPoolManager adCacheManager;

    /**
     * 位置上所有广告是否可展示。
     * true=位置上所有广告可展示，false=位置上有广告不可展示
     */
    public boolean canShowAll() {
        // Walks the chain through next() and fails on the first link that is not valid. An absent
        // chain counts as showable.
        if (loaderChain != null) {
            AdLoaderChain chain = loaderChain;
            while (chain != null) {
                if (!chain.isValid()) {
                    return false;
                }
                chain = chain.next();
            }
            return true;
        }
        return true;
    }

    @Keep
    public void loadPushCacheSafe() {
        resetState();
        // Flag 128 is the bit that isPrefetchOn reads.
        setFlag(2);
        setFlag(128);
        refreshState();
    }

    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (AdCoreConfig.isDebugMode()) {
            Toast.makeText(context, StringDecoder.get(""), Toast.LENGTH_SHORT).show();
        }
        // Passes a null scene when no worker params have been set.
        adCacheManager.setScene(workerParams != null ? workerParams.getAdScene() : null);
    }

    @Keep
    public void trackMGet() {
        adCacheManager.attachWorker(this);
        if (errorFlag.get()) {
            postError(new ErrorInfo(500, StringDecoder.get("")));
        }
    }

    public String getPositionId() {
        return sceneId;
    }

    public boolean isPrefetchOn() {
        return hasFlag(128);
    }

    void addListener(IAdListener listener) {
        listeners.add(listener);
    }

    public boolean checkState3() {
        return hasFlag(4);
    }

    public String getPriorityText() {
        return String.valueOf(adPositionType);
    }

    public void notifyAdClosed() {
        // The close callback runs before the current loader is released.
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            releaseLoader(loader);
        }
    }

    public boolean isShowBlocked() {
        return hasFlag(1);
    }

    @Keep
    public boolean isReady() {
        if (loaderChain != null) {
            // The answer comes from the chain's getPriority; without a chain it is false.
            return loaderChain.getPriority();
        }
        return false;
    }

    public void resetCacheState() {
        resetState();
        // Flag 512 is the bit that checkState5 reads.
        setFlag(512);
        setFlag(2);
        refreshState();
    }

    /**
     * Boxed so that the absence of a high-eCPM config can be returned as null.
     */
    public Double getBidLimitEcpm() {
        if (highEcpmConfig == null) {
            return null;
        }
        return highEcpmConfig.bidLimitEcpm;
    }

    public void countShow(String source) {
        AdStatisticsItem item = getBean(source);
        item.setCount(item.getCount() + 1);
    }

    public void putLoader(String source, AdLoader loader) {
        getCacheOperate().addLoader(source, loader);
    }

    public long getCacheTimeout(String source) {
        return adCacheManager.getTimeout(source);
    }

    public boolean checkState5() {
        return hasFlag(512);
    }

    public void resetWithFlag() {
        resetState();
        setFlag(256);
        setFlag(2);
        refreshState();
    }

    public void setTag(String tag) {
        logTag = tag;
    }

    /**
     * Only reports whether the current chain already contains the loader and adds nothing. With no
     * chain it returns false.
     */
    public boolean offerLoader(AdLoader loader) {
        if (loaderChain != null) {
            return loaderChain.hasLoader(loader);
        }
        return false;
    }

    public AdSource getAdSource() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getSource() : null;
    }

    public int getPriority2() {
        return adPositionType;
    }

    /**
     * Shows the flags as bits. For example, flags 2 and 128 set give 130, which prints as
     * "10000010".
     */
    public String getCounterBinary() {
        return Integer.toBinaryString(stateFlags);
    }

    /**
     * Flag 32 also makes startLoad request prefetch.
     */
    public boolean isCacheValid() {
        return hasFlag(32);
    }

    public boolean isLoading() {
        return loading.get();
    }

}
