/*
 * Holds the per-ad-source state of one placement: configuration passed in through setters, the
 * statistics bean that every report goes through, listener wiring, cache-pool and loading bit
 * flags, and a handler that fires load timeouts. A loader switches between a live role and a
 * cached role. toEntity gives a cached or VAD-request loader a context, params and a forwarding
 * listener, and toCache removes them, marks the loader cached and works out the strategy type
 * again from the target worker. setStatisticsAdBean must be called before setLimitConfig,
 * setTargetWorker and toEntity, because they write to the bean without a null check.
 * startCountTime schedules onCountTimeout after bestWaiting milliseconds.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import unnamed.ChannelState;
import unnamed.StatisticsReporter;

public abstract class AdLoader extends LifeCycleLoader {
    protected String AD_LOG_TAG = StringDecoder.skip("");
    protected @Keep long bestWaiting;


    protected AdWorkerParams params;
    protected Context context;
    protected Application application;

    protected String productADId;

    protected String positionId;

    protected String sceneAdId;

    protected int adStyle;

    @Nullable
    private AdWorker mTargetWorker;

    /**
     * Set in toEntity; showFailStat takes its config holder in preference to mTargetWorker when it
     * is non-null.
     */
    private AdWorker showCacheAdWorker; // 显示使用的广告， 高eCPM 互动广告池缓存使用

    private int mCurrentIndex;

    /**
     * Both values are passed to NativeInteractionView2 in renderNativeInteraction before initView
     * is called.
     */
    private int errorClickRate;
    private int maxCountDownTime;

    private AdSource source;

    /**
     * 父级保存的信息
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    /**
     * 请求广告的 sessionId
     */
    private String sessionId;
    protected IAdListener adListener;
    private boolean parentHasProcess;
    protected boolean mHasLoadResult;
    protected boolean isTimeOut;
    protected long cacheTime;
    /**
     * Starts at 30 unless setCacheExpireTime replaces it.
     */
    private int cacheExpireTime = 30;
    /**
     * 广告位拉取次数
     */
    private int cacheQuoteCount;
    protected NativeInteractionDialog mNativeInteractionDialog;
    private AdLoader preLoader;
    private AdLoader nextLoader;
    protected boolean isBiddingWin;

    protected NativeAd<?> nativeAdData;


    // 广告源加载状态
    protected int loadingStatus;
    // 是否需要记录展示次数
    private boolean needRecordShowCount;
    protected SceneAdRequest mSceneAdRequest;

    // 渠道状态
    protected ChannelState channelState;

    /**
     * Fills the decoded format string with the configured user id and the Android ID read through
     * the application, so application must already be set.
     */
    protected String makeRewardCallbackUserid() {
        return String.format(StringDecoder.skip(""), AdCoreConfig.getUserId(), Machine.getAndroidId(application));
    }

    /**
     * Nothing in this class sets the flag back to false once it has been marked.
     */
    public void markParentHasProcess() {
        this.parentHasProcess = true;
    }

    /**
     * Marks this loader as the winner of a price comparison; trackC2SBidResult and callers can
     * read isBiddingWin later.
     */
    public void markPriceHighest() {
        this.isBiddingWin = true;
        String loggerStr = StringDecoder.skip("") + getPositionId() + StringDecoder.skip("") + getEcpmByProperty();

    }

    /**
     * Setting mHasLoadResult means a channel that timed out counts as having a result;
     * channelState must be non-null here.
     */
    void onChannelTimeout() {
        this.channelState.timedOut = true;
        this.mHasLoadResult = true;
    }

    protected void onLoadAdFailed(String msg) {
        String message = AdLoader.class.getSimpleName()

                + StringDecoder.skip("") + productADId + StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId

                + StringDecoder.skip("") + msg;

    }

    /**
     * Clears only the bits set in mode, e.g. loadingStatus 6 (binary 110) with mode 2 becomes 4
     * (binary 100).
     */
    protected void removeLoadMode(int mode) {
        loadingStatus = (loadingStatus & (~mode));
    }

    /**
     * 互动渲染
     */
    protected void renderNativeInteraction(Activity activity) {
        // The anonymous listener forwards show, video-finish and close events to adListener and
        // checks it for null each time, because toCache can set adListener to null while the view
        // still exists.
        NativeInteractionView2 mNativeInteractionView = new NativeInteractionView2(application, adStyle, params, nativeAdData, new AdListener() {
            @Override
            public void onAdShowed() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClosed() {
                // The dialog is dismissed before adListener.onAdClosed runs, so the caller sees
                // the close event after the dialog has gone.
                if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                    mNativeInteractionDialog.dismiss();
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }) {

            @Override
            protected IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
                // Lets subclasses decorate the renderer through wrapperRender before the view uses
                // it.
                IInteractionAdRender mainRender = AdLoader.this.wrapperRender(render);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return mainRender;
            }
        };
        // 添加误触一下比较率
        mNativeInteractionView.setErrorClickRate(errorClickRate);
        //倒计时时间
        mNativeInteractionView.setTotalCountdownTime(maxCountDownTime);
        mNativeInteractionView.initView();
        // With a null activity the view is still built and initialized but never shown, and
        // mNativeInteractionDialog keeps its earlier value.
        if (activity != null) {
            // Kept in a field so onAdClosed can find and dismiss the dialog.
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(mNativeInteractionView);
            mNativeInteractionDialog.show();
        }
    }

    protected void renderNativeView() {
        renderNativeView(null);
    }

    private int impressionOrder;

    protected void resetLoadAdTimeOutHandler() {
        // Passing null removes every pending callback and message on this handler, which cancels
        // any timeout that startCountTime scheduled earlier.
        timeOutHandler.removeCallbacksAndMessages(null);
    }


    private long mRequestConfigTimeCost;

    private boolean hadShowFailStat;

    private final Handler timeOutHandler;
    protected StatisticsAdBean mStatisticsAdBean;

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup adGroup) {
        this.parentAdLoaderStratifyGroup = adGroup;
        // Builds the log tag from the group's prefix and the source type, so both adGroup and
        // source must be non-null when this is called.
        AD_LOG_TAG = parentAdLoaderStratifyGroup.logTagPrefix + StringDecoder.skip("") + this.source.getSourceType();

    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setVADPosIdRequest() {
        addMode(4);
    }

    /**
     * Each of the three pool setters calls removeMode for the other two pool bits (8, 16 and 32)
     * before it adds its own, so moving a loader to a new pool drops the old pool's bit.
     */
    public void setAdCodeSharePoolCache() {
        removeMode(8);
        removeMode(32);
        addMode(16);
    }

    public void setHighEcpmPoolCache() {
        removeMode(16);
        removeMode(32);
        addMode(8);
    }

    public void setBottomAdPoolCache() {
        removeMode(8);
        removeMode(16);
        addMode(32);
    }


    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    public void setCurrentIndex(int index) {
        this.mCurrentIndex = index;
    }


    public void setBestWaiting(long time) {
        bestWaiting = time;
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * The price is stored even when it is null, but it is copied into the bean as both ecpm and
     * revealed ecpm only when the bean and the price are both non-null.
     */
    protected void setCurADSourceEcpmPrice(Double curADSourceEcpmPrice) {
        this.curADSourceEcpmPrice = curADSourceEcpmPrice;
        if (mStatisticsAdBean != null && curADSourceEcpmPrice != null) {
            mStatisticsAdBean.setAdEcpm(curADSourceEcpmPrice);
            mStatisticsAdBean.setAdEcpmReveal(curADSourceEcpmPrice);
        }

    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    /**
     * Copies the position config and the prediction fields into the statistics bean; bean and
     * mStatisticsAdBean must both be non-null.
     */
    public void setLimitConfig(PositionConfigBean bean) {
        StatisticsReporter.fillPositionConfig(mStatisticsAdBean, bean);
        mStatisticsAdBean.setUseLocalStg(bean.isConfigFromCache());
        mStatisticsAdBean.setPredict(bean.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(bean.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(bean.getPredictId());
        mStatisticsAdBean.setAutoStrategyType(bean.getAutoStrategyType());
    }

    public void setRequestConfigTimeCost(long mRequestConfigTimeCost) {
        this.mRequestConfigTimeCost = mRequestConfigTimeCost;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    public void setStatisticsAdBean(StatisticsAdBean mStatisticsAdBean) {
        this.mStatisticsAdBean = mStatisticsAdBean;
    }

    public void setTargetWorker(AdWorker mTargetWorker, String requestInfo) {
        this.mTargetWorker = mTargetWorker;
        // The first check that holds decides the strategy type, so if a worker matches several
        // checks, the order of this chain decides the result.
        if (mTargetWorker.checkState3()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkFlag64()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkState6()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkFlag256()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkState5()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        }
        // After the strategy type, the bean records the worker's hash, load mode, source request
        // upload for requestInfo, and cache price.
        mStatisticsAdBean.setTargetAdWorkerHashCode(mTargetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(this.mTargetWorker.getLoadMode());
        mStatisticsAdBean.setSourceRequestUpload(this.mTargetWorker.getSourceRequestUpload(requestInfo));
        mStatisticsAdBean.setCachePrice(this.mTargetWorker.getCachePrice());
    }

    /**
     * 展示
     */
    public void show(Activity activity) {
        // Calls the two-argument overload with -1.
        show(activity, -1);
    }

    protected Double curADSourceEcpmPrice;

    /**
     * 记录曝光次数
     *
     * @param need 广告是否需要记录曝光次数
     */
    public void setNeedRecordShowCount(boolean need) {
        this.needRecordShowCount = need;
    }

    /**
     * 广告加载
     *
     * @param context       活动 加载器需要的上下文环境
     * @param params        广告需要一些自定义参数 缓存时候 用于传递参数使用
     * @param sessionId     请求广告 获取素材的sessionId
     * @param showCacheWorker 展示的缓存池   高ecpm 互动广告池 需要此参数
     */
    public AdLoader toEntity(final Context context, AdWorker showCacheWorker, final AdWorkerParams params, String sessionId, final IAdListener2 adListener) {
        String loggerStr = StringDecoder.skip("") + sessionId + StringDecoder.skip("") + this.sessionId;

        // The request session id is recorded every time, even when the loader is not rebound
        // below.
        mStatisticsAdBean.setReqSessionId(sessionId);
        // Only cached loaders and VAD position requests are rebound; any other loader keeps its
        // current context, listener and params.
        if (isCache() ||  isVADPosIdRequest()) {
            this.context = context;
            // The caller's listener is wrapped in a forwarder so that toCache can later cut the
            // link by clearing the forwarder's inner listener.
            this.adListener = new AdEventForwarder(adListener);
            if (nativeAdData != null)
                nativeAdData.setAdListener((AdEventForwarder) this.adListener);
            this.params = params;

            this.showCacheAdWorker = showCacheWorker;
            // The ad-pool position id is recorded only in high-eCPM pool mode and only when a show
            // worker was supplied.
            if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
                mStatisticsAdBean.setAdpoolAdposId(showCacheWorker.getPositionId2());
            }
        }


        return this;
    }

    /**
     * 清空
     */
    public AdLoader toCache() {
        // Drops the context, listeners, parent group and params so a cached loader holds no
        // reference to the previous request.
        this.context = null;
        if (this.nativeAdData != null) nativeAdData.setAdListener(null);
        // Clearing the inner listener means any forwarder still held elsewhere, such as by
        // nativeAdData, no longer reaches the previous caller.
        if (this.adListener instanceof AdEventForwarder) {
            ((AdEventForwarder) this.adListener).listener = null;
        }
        this.adListener = null;
        this.parentAdLoaderStratifyGroup = null;
        this.params = null;
        setIsCache();
        // A default strategy type is written first and is kept when there is no target worker or
        // when none of the checks below holds, since this chain has no final else.
        getStatisticsAdBean().setStgType(StringDecoder.skip(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.checkState3()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkFlag64()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkState6()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkFlag256()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkState5()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.isEnabled()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            }
        }
        return this;
    }

    protected void showFailStat(String errorMsg) {
        // Reports at most once per loader and never after a timeout; the flag is set before the
        // null checks, so a missing worker or source still uses up the single report.
        if (isTimeOut || hadShowFailStat) {
            return;
        }
        hadShowFailStat = true;
        if (mTargetWorker == null || getSource() == null) {
            return;
        }
        // The error message is split into a code and a text; code is unboxed from the pair's first
        // value.
        Pair<Integer, String> codePair = getCodeMsgFromMessage(errorMsg);
        int code = codePair.first;
        String msg = codePair.second;
        // 最终获取的真实渠道数据
        fillRealStatistics();
        // The impression type depends only on whether the target worker is enabled.
        String adSourceId = StringDecoder.skip(mTargetWorker.isEnabled() ? "" : "");
        int ecpmLevel = getImpressionOrder();
        mStatisticsAdBean.setImpressionType(adSourceId);
        mStatisticsAdBean.setImpressionOrder(ecpmLevel);
        // uptimeMillis is a monotonic clock that does not advance during deep sleep.
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        AdWorker showWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
        // 上报展示失败
        StatisticsReporter.reportShowFailure(mStatisticsAdBean, showWorker.getConfigHolder(), code, msg);
    }


    /**
     * 开启请求失败超时检测
     */
    protected void startCountTime() {
        // Cancelling first ensures that only one timeout is pending, even when this is called more
        // than once.
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(() -> onCountTimeout(), bestWaiting);
    }

    void subCacheQuoteCount() {
        // Pre-decrement followed by a clamp: 3 becomes 2, and 0 becomes -1, which is then reset to
        // 0.
        if (--cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }



    protected void trackC2SBidResult(boolean success, AdLoader winLoader) {
        // Only client-side bidding is reported; loaders that are not in bidding mode, or that bid
        // server-to-server, return here.
        if (!isBiddingMode() || isBiddingModeS2s()) return;
        int price = 0;
        if (winLoader != null) {
            // The winner's eCPM is multiplied by 100 and truncated, e.g. 12.345 becomes 1234; with
            // no winner the reported price stays 0.
            price = (int) (winLoader.getEcpm() * 100);
        }
        StatisticsReporter.reportC2SBidResult(mStatisticsAdBean, success, price);
    }


}
