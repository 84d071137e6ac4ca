/*
 * Abstract base for one ad-source loader: it holds a slot's identifiers, context, listener, loaded
 * native ad data and a statistics bean, and reports request, fill, timeout, bidding and click/show
 * events through AdRequestReporter, StatisticsReporter or a parent group's reporter and
 * Statistics. Loaders are chained through nextLoader, so a timeout hands control on via loadNext
 * and destroy cascades down the chain once. Two bit sets, mode and loadingStatus, record how an
 * instance was loaded or cached. Auto-strategy bidding data flows from BidInfoFactory into the
 * target AdWorker and the statistics bean, and getAdInfo refreshes and returns a single shared
 * AdInfo.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.manager.BidInfoFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.statistics.Statistics;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.AdRequestReporter;
import unnamed.StatisticsReporter;

public abstract class AdLoader extends LifeCycleLoader {

    protected String positionId;
    protected String portionId;
    protected String vAdPosId;
    protected Context context;
    protected Application application;

    protected NativeAd<?> nativeAdData; // 广告的数据
    /**
     * Bit set of load flags; addLoadMode ORs values in, and a successful S2S price fetch sets the
     * value 2.
     */
    protected int loadingStatus;
    protected AdWorkerParams params;

    /**
     * 加载超时后置为true
     */
    protected boolean isTimeOut;

    private String sessionId;

    /**
     * 请求进来的接口
     */
    protected IAdListener adListener;


    /**
     * 重试操作尝试个数
     */
    private volatile int tryLoadCount = 0;

    /**
     * 设置广告类型,可能同时存在多个类型需要支持着
     */
    private int mode = 0;


    /**
     * 缓存有效时间，默认是30
     */
    private int cacheExpireTime = 30;

    //使用缓存的数量
    private int cacheQuoteCount;

    private String mCsjCallbackId;

    /**
     * Price passed to Statistics for both the ad_request and ad_fill events.
     */
    private Double mEcpmPrice;

    /**
     * When non-null it overrides the ecpm that getAdInfo writes into mAdInfo.
     */
    protected Double curADSourceEcpmPrice;

    /**
     * 广告的展示布局
     */
    protected int adStyle;

    /**
     * 广告的类型
     */
    protected int adType;

    public int getAdType() {
        return adType;
    }

    protected NativeInteractionDialog mNativeInteractionDialog;

    protected int ecpmIndex;

    /**
     * Guards the cascade in destroy so the next loader is destroyed at most once, even if destroy
     * runs again.
     */
    protected AtomicBoolean isDestroy = new AtomicBoolean(false);

    /**
     * Next loader in the chain; destroy forwards to it.
     */
    private AdLoader nextLoader;

    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    private AdSource source;

    protected boolean isAutoStrategy;

    protected StatisticsAdBean mStatisticsAdBean;

    private AdInfo mAdInfo;

    /**
     * 加载超时：上报失败并尝试下一个广告源
     */
    private void onLoadTimeout() {
        // An S2S bidding timeout is reported with code 511, any other timeout with 500.
        boolean isS2s = isBiddingMode() && isBiddingModeS2s();
        int code = isS2s ? 511 : 500;
        String message = StringDecoder.skip(isS2s ? "" : "");
        // The request failure is reported before loadNext so it is recorded even if the next
        // loader starts at once.
        AdRequestReporter.reportRequestFail(sessionId, positionId, source.getSourceType(), code, message);
        loadNext();
        loadFailStat(code + StringDecoder.skip("") + message);
        isTimeOut = true;
        String timeoutLog = StringDecoder.skip("")
                + positionId
                + StringDecoder.skip("")
                + ecpmIndex
                + StringDecoder.skip("");
    }

    private void onInitFinished(boolean success, String message) {
        // Runs loadAfterInit whatever success is, then counts the request in AdRequestReporter
        // and, when a source is set, in Statistics.
        loadAfterInit();
        AdRequestReporter.reportRequest(sessionId, positionId, source.getSourceType());
        if (source != null) {
            Statistics.getInstance(application).reportAdEvent(mCsjCallbackId
                    , positionId
                    , UROIAdEnum.Operate.ad_request
                    , source.getSourceType()
                    , mEcpmPrice
                    , null);
        }
        tryLoadCount++;
    }

    private void unregisterNativeView() {
        // Needs nativeAdData to be set before this is called.
        nativeAdData.unRegisterView();
    }

    private void onCountTimeout() {
        loadNext();
        loadFailStat(StringDecoder.skip(""));
        isTimeOut = true;
    }

    private void mergeAdInfoStatistcs() {
        // Local copy so the null check and the reads below see the same instance.
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(this.nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(this.nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(this.nativeAdData.getIconUrl());
        List<String> imageUrlList = this.nativeAdData.getImageUrlList();
        // Only the first image URL is recorded; a null or empty list leaves the image field as it
        // was.
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    private void onAdShowFailed(ErrorInfo info) {
        IAdListener adListener = this.adListener;
        if (adListener == null) {
            return;
        }
        // IAdListener2 receives the ErrorInfo; a plain IAdListener is told only that showing
        // failed.
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(info);
        } else {
            adListener.onAdShowFailed();
        }
    }

    private void removeMode(int newMode) {
        // Clears the given bits, e.g. mode 3 with newMode 1 gives 3 & ~1 = 2.
        this.mode &= (~newMode);
    }

    private void setIsCache() {
        removeMode(1);
        addMode(2);
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    protected void addLoadMode(int newMode) {
        // ORs flags in, e.g. status 1 with newMode 2 becomes 3; existing bits are kept.
        this.loadingStatus |= newMode;
    }

    void appendAutoStrategyStatistics(BidInfoFactory.BidInfo bidInfo,
            @Nullable AutoStrategyConfig.EcpmInterval interval) {
        // Falls back to sourceId when bidSourceId is null or empty.
        this.mStatisticsAdBean.setBidSourceId(!TextUtils.isEmpty(bidInfo.bidSourceId)
                ? bidInfo.bidSourceId : bidInfo.sourceId);
        this.mStatisticsAdBean.setBidSourceIdMax(bidInfo.bidSourceIdMax);
        this.mStatisticsAdBean.setBidPrice(bidInfo.bidPrice);
        this.mStatisticsAdBean.setBidPriceMax(bidInfo.bidPriceMax);
        this.mStatisticsAdBean.setAutoStrategyVersion(bidInfo.autoStrategyVersion);
        // A configured type of 0 or more is copied across; a negative value means none, and type 2
        // is used instead.
        if (this.mStatisticsAdBean.getAutoStrategyTypeConfig() >= 0) {
            StatisticsAdBean mStatisticsAdBean = this.mStatisticsAdBean;
            mStatisticsAdBean.setAutoStrategyType(mStatisticsAdBean.getAutoStrategyTypeConfig());
        } else {
            this.mStatisticsAdBean.setAutoStrategyType(2);
        }
        AutoStrategyConfig.AutoStrategyConfigItem item = bidInfo.configItem;
        // Bid level and range are written only when the bid info has a config item.
        if (item != null) {
            this.mStatisticsAdBean.setBidLevel(item.getAbscissa());
            this.mStatisticsAdBean.setBidRange(bidInfo.configItem.getBidPriceLow(),
                    bidInfo.configItem.getBidPriceHigh());
        }
        // Interval is nullable; with null the wtf level and range stay unchanged.
        if (interval != null) {
            this.mStatisticsAdBean.setWtfLevel(interval.getOrdinate());
            this.mStatisticsAdBean.setWtfRange(interval.getEcpmGapLow(), interval.getEcpmGapHigh());
        }
    }

    public void destroy() {
        String destroyLog = this + StringDecoder.skip("") + portionId + StringDecoder.skip("");
        // Failures while dismissing the dialog are swallowed so the rest of the teardown still
        // runs.
        try {
            if (mNativeInteractionDialog != null) {
                String dismissLog = StringDecoder.skip("") + portionId + StringDecoder.skip("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {

        }
        this.context = null;
        IAdListener adListener = this.adListener;
        // Cutting the forwarder's inner listener stops later SDK callbacks from reaching the
        // caller.
        if (adListener instanceof AdEventForwarder) {
            ((AdEventForwarder) adListener).listener = null;
        }
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (isDestroy.compareAndSet(false, true)) {
            AdLoader nextLoader = this.nextLoader;
            if (nextLoader != null) {
                nextLoader.destroy();
            }
        }
        // Params are cleared after the chain cascade, and the lifecycle observer is removed last.
        this.params = null;
        removeObserver();
    }

    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;

    /**
     * 断开广告多方回调的绑定
     */
    public void disconnect() {
        // Same unbinding as destroy, but context, params, the dialog and the chain stay intact, so
        // the loader can still be used.
        IAdListener adListener = this.adListener;
        if (adListener instanceof AdEventForwarder) {
            ((AdEventForwarder) adListener).listener = null;
        }
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    protected void biddingS2SGetPriceSuccess() {
        // Marks the load with the value 2, sets the flag, then lets a parent AdLoaderWrapper react
        // to the price.
        addLoadMode(2);
        biddingS2sGetPriceSucceed = true;
        AdLoaderStratifyGroup self = getParentAdLoaderStratifyGroup();
        if (self instanceof AdLoaderWrapper) {
            ((AdLoaderWrapper) self).onS2sPriceSucceed(this);
        }
    }

    /**
     * 竞价胜利时上报结果
     *
     * @param loserLoader 竞价失败的广告，可能为空
     */
    protected void biddingECPMWin(AdLoader loserLoader) {
        // loserLoader may be null when no competitor lost; either way the result goes to
        // trackC2SBidResult as a win.
        if (loserLoader != null) {
            String bidLog = StringDecoder.skip("") + this.getSource().getSourceType()
                    + StringDecoder.skip("") + positionId
                    + StringDecoder.skip("") + this.getEcpmByProperty()
                    + StringDecoder.skip("") + loserLoader.getSource().getSourceType()
                    + StringDecoder.skip("") + loserLoader.getPositionId()
                    + StringDecoder.skip("") + loserLoader.getEcpmByProperty();
        } else {
            String bidLog = StringDecoder.skip("") + this.getSource().getSourceType()
                    + StringDecoder.skip("") + positionId
                    + StringDecoder.skip("") + this.getEcpmByProperty()
                    + StringDecoder.skip("");
        }
        this.trackC2SBidResult(true, loserLoader);
    }

    /**
     * Unlike biddingECPMWin, the other loader is dereferenced here, so it must not be null.
     */
    protected void biddingECPMLoss(AdLoader loser) {
        String bidLog = StringDecoder.skip("") + getSource().getSourceType()
                + StringDecoder.skip("") + positionId
                + StringDecoder.skip("") + getEcpmByProperty()
                + StringDecoder.skip("") + loser.getSource().getSourceType()
                + StringDecoder.skip("") + loser.getPositionId()
                + StringDecoder.skip("") + loser.getEcpmByProperty();
        this.trackC2SBidResult(false, loser);
    }

    protected void debugToast(String message) {
        // Toasts appear only when AdCoreConfig reports debug mode.
        if (AdCoreConfig.isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void doAdClickStatistics(SceneAdRequest request) {
        doAdClickStatistics(request, positionId, getSource().getSourceType());
    }

    protected void doAdLoadStatistics() {
        // Without a source nothing is reported; otherwise the parent group's reporter is preferred
        // over StatisticsReporter, both with code 200.
        if (getSource() != null) {
            AdLoaderStratifyGroup parentAdLoaderStratifyGroup = this.parentAdLoaderStratifyGroup;
            if (parentAdLoaderStratifyGroup != null
                    && parentAdLoaderStratifyGroup.getLoadReporter() != null) {
                this.parentAdLoaderStratifyGroup.getLoadReporter()
                        .reportAdLoad(mStatisticsAdBean, 200, "");
            } else {
                StatisticsReporter.reportAdLoad(mStatisticsAdBean, 200, "");
            }
            Statistics.getInstance(application).reportAdEvent(mCsjCallbackId
                    , positionId
                    , UROIAdEnum.Operate.ad_fill
                    , getSource().getSourceType()
                    , mEcpmPrice
                    , null);
        }
    }

    protected void doAdShowStatistics(SceneAdRequest request) {
        doAdShowStatistics(request, positionId, getSource().getSourceType());
    }

    void fixBidAlgorithmStatistics(long bestWaiting) {
        // Type 4 marks that stratified best-waiting time was applied instead of the normal
        // strategy type.
        mStatisticsAdBean.setAutoStrategyType(4);
        mStatisticsAdBean.setStratifyBestWaiting(bestWaiting);
    }

    void fixBidAutoStatistics(boolean isFilled) {
        // Applies only to auto-strategy loaders in bidding or multilevel mode.
        if (isAutoStrategy && (isBiddingMode() || isMultilevelMode())) {
            long startTime = System.currentTimeMillis();
            // Unfilled gives ecpm 0.0 and bid price -1.0; filled with an ecpm of 12.5 gives 12.5
            // for both.
            double ecpm = isFilled ? getEcpmByProperty() : 0.0;
            double bidPrice = isFilled ? getEcpmByProperty() : -1.0;
            String sourceType = getSource() != null ? getSource().getSourceType()
                    : StringDecoder.skip("");
            BidInfoFactory.BidInfo bidInfo = BidInfoFactory.create(mStatisticsAdBean.getAutoStrategyType(),
                    mStatisticsAdBean.getAutoStrategyVersion(), mStatisticsAdBean.getAdPositionType(), ecpm, sourceType);
            if (LogUtils.isLogEnable()) {
                new StringBuilder()
                        .append(StringDecoder.skip(""))
                        .append(getPositionId())
                        .append(StringDecoder.skip(""))
                        .append(StringDecoder.skip(isFilled ? "" : ""))
                        .append(StringDecoder.skip(""))
                        .append(JSON.toJSONString(bidInfo)).toString();
            }
            // Overwrites whatever bid price BidInfoFactory set, so the filled or unfilled value
            // above wins.
            bidInfo.bidPrice = bidPrice;
            // The target worker gets the bid info first, then the statistics bean is updated with
            // no interval.
            new AdWorker.Accessor(getTargetWorker()).updateBidInfo(bidInfo);
            appendAutoStrategyStatistics(bidInfo, null);
            String costLog = StringDecoder.skip("")
                    + (System.currentTimeMillis() - startTime)
                    + StringDecoder.skip("");
        }
    }

    public AdInfo getAdInfo() {
        // Updates and returns the same mAdInfo instance on every call, so callers share its state;
        // mAdInfo must already be set.
        Double curADSourceEcpmPrice = this.curADSourceEcpmPrice;
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setEcpm(curADSourceEcpmPrice);
        }
        mAdInfo.setAdSourceType(getAdSourceTypeSafe());
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        mAdInfo.setAppPackageName(statisticsAdBean.getAdAppPackageName());
        return mAdInfo;
    }

    public String getAdPosId() {
        return vAdPosId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

}
