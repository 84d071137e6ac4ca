/*
 * Represents one ad-loading unit in a chain of such units, each tied to one ad source, with links
 * to the previous and next loader and to a parent stratify group that picks what loads next.
 * load() either hands straight off to the next unit (cached loader, repeat call, intercepted
 * request) or arms a timeout and starts checkAndInit. Failures go through loadFailStat and
 * loadNext, which each act at most once and never after isTimeOut is set. Bidding progress is kept
 * as bit flags in loadingStatus, and the chain is walked through nextLoader to find the first
 * loader that succeeded.
 */
package com.xm.ark.adcore.ad.loader;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.standard.LoaderUtils;

import java.util.HashMap;
import java.util.Map;
import unnamed.AdRequestReporter;
import unnamed.ChannelState;
import unnamed.StatisticsReporter;

/**
 * 描述：广告物料的加载构建单元
 */
public abstract class AdLoader extends LifeCycleLoader {

    //重要：此变量用于在数据上报的都加上该信息
    private String mSessionId;


    /**
     * 策略组加载的广告，需要根据该广告决策真实请求的广告
     */
    @Nullable
    private AdWorker mTargetWorker;

    private AdWorker showCacheAdWorker;

    //上一个加载单元
    private AdLoader preLoader;
    //下一个加载单元
    private AdLoader nextLoader;
    /**
     * The version getters and load read this directly, so it must be set before they run.
     */
    private AdSource source;
    /**
     * When null, loadNext does not advance anything and loadFailStat reports the failure straight
     * to StatisticsReporter instead of to the group callback.
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    //第三方SDK版本信息的缓存
    private SdkVersionManager.VersionInfo mVersionInfo;

    /**
     * 装载在父级LoaderGroup中的策略值，根据该参数决定下一次加载的对象
     */
    private int priorityS, weightL;

    /**
     * Value 5 means bidding mode and 2 means multilevel mode; it decides which price
     * getEcpmByProperty returns and the bidding-or-multilevel flag passed to the request
     * interceptor.
     */
    protected final int property;

    //广告集合加载顺序
    protected int positionType;
    //广告集合id
    protected String positionId;
    //广告id
    protected String sceneAdId;
    protected String productADId;
    //广告是否加载成功
    protected boolean loadSucceed;
    //加载生成的广告实体类
    protected NativeAd<?> nativeAdData;

    /**
     * Set in loadNext together with status bit 16; isBiddingStatusS2sHasLoadNoAd reads the bit,
     * not this field.
     */
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;

    //第三方广告加载的监听器
    protected IAdListener adListener;
    //第三方广告中标的价格，该值可能为null，需要注意
    protected Double curADSourceEcpmPrice;
    /**
     * Fallback price, used by getEcpm and the statistics only when curADSourceEcpmPrice is null.
     */
    protected Double thirdEcpm;

    protected boolean mHasLoadResult;

    protected boolean enablePutSharePool;
    protected long cacheTime;

    /**
     * Bit flags read by hasLoadMode: 2 price obtained, 4 bidding success, 8 bidding loss, 16 S2S
     * loaded no ad, 32 S2S loaded an ad.
     */
    protected int loadingStatus;

    //ecpm的列表角标
    protected int ecpmIndex;

    /**
     * One-shot guard so loadNext advances the parent group only once per loader.
     */
    private boolean hadCallLoadNext;
    /**
     * Once true, both loadNext and loadFailStat do nothing, so a late result cannot advance the
     * chain or report twice.
     */
    protected boolean isTimeOut;

    private boolean parentHasProcess;

    //total_time_out
    @Keep
    protected long bestWaiting;

    private final String recordShowCountKey;
    /**
     * Runs onLoadTimeOut after bestWaiting milliseconds once the first real request starts;
     * loadNext cancels it.
     */
    private final Handler timeOutHandler;
    private String sessionId;

    /**
     * load only starts a request while this is 0; any higher value makes load skip to the next
     * loader.
     */
    private volatile int tryLoadCount = 0;

    protected SceneAdRequest mSceneAdRequest;

    //当前广告源是否中标
    protected boolean isBiddingWin;

    protected StatisticsAdBean mStatisticsAdBean;

    protected ChannelState channelState;

    private int mCurrentIndex;

    private boolean hasTransferShow;

    private int impressionOrder;

    /**
     * 记录加载失败是否已经处理过
     */
    private boolean hasCallLoadFailStat;

    private int errorClickRate;

    private int maxCountDownTime;

    public int getPositionType() {
        return positionType;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Bidding and multilevel loaders use the awarded price and other loaders use thirdEcpm, with
     * null read as 0. Example: property 2, awarded price null, thirdEcpm 3.5 gives 0 here, while
     * getEcpm gives 3.5.
     */
    public double getEcpmByProperty() {
        if (this.property == 5 || this.property == 2) {
            return this.curADSourceEcpmPrice == null ? 0 : this.curADSourceEcpmPrice;
        } else {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }
    }

    protected Map<String, Object> getExtraStatistics() {
        Map<String, Object> map = new HashMap<>();

        if (nativeAdData != null) {
            map.put(StringDecoder.decode(""), nativeAdData.isIsApp());
            map.put(StringDecoder.decode(""), nativeAdData.getTitle());
        }

        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return map;
    }

    /**
     * Requires mStatisticsAdBean to be non-null. The slot index is reported 1-based, and the price
     * prefers the awarded one, then the configured one, and is left out when both are null.
     */
    protected Map<String, Object> getTransparentStatistics() {

        Map<String, Object> stringObjectMap = new HashMap<>();
        // 第三方平台的SDK版本
        stringObjectMap.put(StringDecoder.decode(""), getThridPartAdSdkVn());
        stringObjectMap.put(StringDecoder.decode(""), getThridPartAdSdkVc());
        //增加广告位的信息
        stringObjectMap.put(StringDecoder.decode(""), (mCurrentIndex + 1));

        /**
         * 上报中标价格，如果有赋值，优先用，没有的话，用配置的
         */
        if (curADSourceEcpmPrice != null) {
            stringObjectMap.put(StringDecoder.decode(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            stringObjectMap.put(StringDecoder.decode(""), thirdEcpm);
        }

        stringObjectMap.put(StringDecoder.decode(""), mSessionId);
        stringObjectMap.put(StringDecoder.decode(""), mStatisticsAdBean.getAdPositionType());

        AdSourceType adSourceType = getAdSourceTypeSafe();
        if (adSourceType != null) {
            stringObjectMap.put(StringDecoder.decode(""), adSourceType.getType());
        }

        return stringObjectMap;
    }

    /**
     * Returns the split pieces only when the separator gives two or more parts; otherwise returns
     * the input plus an empty string, so callers can always read indexes 0 and 1.
     */
    protected String[] getConfigAdIds(String configAdId) {

        if (!TextUtils.isEmpty(configAdId) && configAdId.contains(StringDecoder.decode(""))) {
            String[] configAdIds = configAdId.split(StringDecoder.decode(""));
            if (configAdIds.length > 1) return configAdIds;
        }

        return new String[]{configAdId, ""};

    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    /**
     * 是否请求到广告了
     */
    protected boolean isBiddingStatusS2sHasLoadAd() {
        // Each status check needs every bit of its mask set in loadingStatus.
        return hasLoadMode(32);
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(16);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(4);
    }

    //获取价格成功
    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(2);
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(8);
    }

    public int getWeightL() {
        return weightL;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Awarded price first, then thirdEcpm, then 0. Example: awarded null and thirdEcpm 2.0 gives
     * 2.0; awarded 4.0 gives 4.0 whatever thirdEcpm is.
     */
    public double getEcpm() {
        return this.curADSourceEcpmPrice == null ? (this.thirdEcpm == null ? 0 : this.thirdEcpm) : this.curADSourceEcpmPrice;
    }

    public int getEcpmIndex() {
        return ecpmIndex;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public boolean isSupportNativeRender() {
        return nativeAdData != null;
    }

    /**
     * 获取最强缓存对象
     */
    public AdLoader getSucceedLoader() {
        //更新内存里面的最优缓存对象数据

        long ns = System.nanoTime();
        AdLoader[] adLoaders = LoaderUtils.findLoaders(this);

        long time = (System.nanoTime() - ns);

        String msg = StringDecoder.decode("") +
                (time) +
                StringDecoder.decode("");

        // The best loader is slot 0, or slot 1 when slot 0 is empty; cutting its next link makes
        // the walk below stop at it.
        if (adLoaders != null) {
            AdLoader bestLoader = adLoaders[0] != null ? adLoaders[0] : adLoaders[1];
            if (bestLoader != null) {
                bestLoader.setNextLoader(null);
            }
        }

        return getSucceedLoaderInner();
    }

    /**
     * 描述：沿加载链获取第一个加载成功的加载对象
     */
    public AdLoader getSucceedLoaderInner() {
        // Recursive walk along nextLoader, so its depth grows with the chain length.
        if (loadSucceed) return this;
        return nextLoader != null ? nextLoader.getSucceedLoaderInner() : null;
    }

    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) return this;
        // An S2S bidding loader counts once its price is obtained (bit 2) and no no-ad result (bit
        // 16) is set, even before its material has loaded.
        if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getIndex() {
        return getWeightL();
    }

    protected String getLoadMode() {
        return Integer.toBinaryString(loadingStatus);
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdSource getSource() {
        return source;
    }

    protected IAdListener getSourceListener() {
        IAdListener adListener = this.adListener;
        // Returns the wrapped listener only when adListener is a SourceListenerProxy, and null
        // otherwise.
        if (adListener instanceof SourceListenerProxy) {
            return ((SourceListenerProxy) adListener).getSourceListener();
        }
        return null;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    protected int getThridPartAdSdkVc() {
        // A positive code from the source wins; otherwise the SdkVersionManager lookup is cached
        // in mVersionInfo, shared with the name getter, and 0 is returned if nothing is found.
        int versionCode = source.getVersionCode();
        if (versionCode > 0) {
            return versionCode;
        }
        if (mVersionInfo == null) {
            mVersionInfo = SdkVersionManager.getVersionInfo(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getVersionCode() : 0;
    }

    protected String getThridPartAdSdkVn() {
        // The same as the version code: a non-empty source name wins, then the cached lookup, then
        // a decoded default string.
        String versionName = source.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        if (mVersionInfo == null) {
            mVersionInfo = SdkVersionManager.getVersionInfo(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getVersionName() : StringDecoder.decode("");
    }

    protected boolean hasCallLoad() {
        return tryLoadCount > 0;
    }

    protected boolean hasLoadMode(int mode) {
        // True only when all bits of mode are set. Example: loadingStatus 38 (32+4+2) gives true
        // for 32, 4 and 2, and false for 8 and 16.
        return (loadingStatus & mode) == mode;
    }

    public boolean isAdCodeSharePoolCache() {
        // Cache kinds are separate hasMode bits: 2 plain cache, 4 VAD position request, 8
        // high-ecpm pool, 16 share pool, 32 bottom pool.
        return hasMode(16);
    }

    public boolean isBiddingMode() {
        return property == 5;
    }

    public boolean isBottomAdPoolCache() {
        return hasMode(32);
    }

    public boolean isCache() {
        return hasMode(2);
    }

    boolean isChannelTimeout() {
        return channelState != null && channelState.timeout;
    }

    public boolean isCurrentLoadHighestEcpm() {
        return isBiddingWin;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(8);
    }

    public boolean isMultilevelMode() {
        return property == 2;
    }

    protected boolean isOneOfCacheAd() {
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache() || isBottomAdPoolCache();
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public boolean isSupportPreLoad() {
        return isSupportCache();
    }

    public boolean isVADPosIdRequest() {
        return hasMode(4);
    }

    protected boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public void load() {
        String msg = toString()
                + StringDecoder.decode("")
                + productADId
                + StringDecoder.decode("")
                + sceneAdId
                + StringDecoder.decode("")
                + this.positionId;
        // A cached loader never sends a request; it passes control to the next loader and records
        // a failure for itself.
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }
        // A repeat call does not request again; it advances the chain and reports once, because of
        // the one-shot guards.
        if (this.tryLoadCount >= 1) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {
            // The timeout is armed before the interception check; the intercepted path still
            // cancels it through loadNext.
            timeOutHandler.postDelayed(() -> onLoadTimeOut(), bestWaiting);
            String startMsg = StringDecoder.decode("")
                    + this.positionId
                    + StringDecoder.decode("")
                    + ecpmIndex
                    + StringDecoder.decode("")
                    + bestWaiting
                    + StringDecoder.decode("");
            mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
            // 非0表示本次请求被拦截，直接跳到下一个加载单元
            int interceptCode = AdRequestReporter.getInterceptCode(this.positionId, source.getSourceType(),
                    mStatisticsAdBean.getCrowdId(), property == 5 || property == 2,
                    mStatisticsAdBean.getAdEcpm() == 0.0);
            if (interceptCode != 0) {
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                // An intercepted request is reported as intercepted, not through loadFailStat,
                // before the chain moves on.
                StatisticsReporter.reportRequestIntercepted(mStatisticsAdBean, interceptCode);
                loadNext();
                return;
            }
            // The result of the check and init comes back asynchronously through
            // onCheckAndInitResult.
            checkAndInit((success, message) -> onCheckAndInitResult(success, message));
        }
    }

    protected void loadFailStat(String message) {
        String msg = getSource().getSourceType()
                + StringDecoder.decode("")
                + positionId
                + StringDecoder.decode("")
                + message;
        // Reports at most once per loader and never after a timeout.
        if (!isTimeOut && !hasCallLoadFailStat) {
            hasCallLoadFailStat = true;
            if (getSource() != null) {
                // The failure code and text are parsed out of the single message string.
                Pair<Integer, String> codeMsg = getCodeMsgFromMessage(message);
                int code = codeMsg.first;
                String errorMsg = codeMsg.second;
                fillRealStatistics();
                long now = SystemClock.uptimeMillis();
                mStatisticsAdBean.setFinishRequestTime(now);
                // The S2S price time is filled only if none was recorded, so an earlier real price
                // time is kept; the material time is always set to now.
                if (isBiddingMode() && isBiddingModeS2s() && mStatisticsAdBean.getS2sRequestPriceTime() <= 0L) {
                    mStatisticsAdBean.setS2sRequestPriceTime(now);
                }
                mStatisticsAdBean.setS2sRequestMaterialTime(now);
                fixBidAutoStatistics(false);
                if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getLoadCallback() != null) {
                    // The last argument is true only for the loader with priorityS 0.
                    parentAdLoaderStratifyGroup.getLoadCallback().onLoaderResult(this, false, priorityS == 0);
                    parentAdLoaderStratifyGroup.getLoadCallback().onLoadFailStatistics(mStatisticsAdBean, code, errorMsg);
                } else {
                    StatisticsReporter.reportLoadFail(mStatisticsAdBean, code, errorMsg);
                }
                // Recorded whether or not a parent group exists.
                AdRequestReporter.recordLoadFail(sessionId, positionId, getSource().getSourceType(), code, errorMsg);
            }
        }
    }

    protected void loadNext() {
        if (!isTimeOut && !hadCallLoadNext) {
            hadCallLoadNext = true;
            mHasLoadResult = true;
            if (isBiddingMode() && isBiddingModeS2s()) {
                // An S2S bidding loader that moves on is marked no-ad (bit 16) and loses bit 32,
                // so getSucceedLoaderConsiderS2S and isBiddingStatusS2sHasLoadAd skip it.
                addLoadMode(16);
                removeLoadMode(32);
                biddingS2sHadLoadGetNoAD = true;
                biddingS2sHadLoadGetNoAD();
            }
            // Cancels the pending timeout so onLoadTimeOut does not fire after the hand-off.
            resetLoadAdTimeOutHandler();
            if (parentAdLoaderStratifyGroup != null) {
                StringDecoder.decode("");
                // The parent group decides which loader runs next.
                parentAdLoaderStratifyGroup.loadNext(this);
            }
        }
    }

    protected String makeRewardCallbackExtraData() {
        // The default variant passes false.
        return makeRewardCallbackExtraData(false);
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public String getSourceSessionId() {
        return mSessionId;
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }
}
