/*
 * Drives the display and reporting of an already loaded ad for one loader. show() applies an
 * optional one-call style override, then either runs the show steps once (tracking, preDoShow,
 * doShow, bid notification, postDoShow, cache check) or, on a repeat call or failed load, hands
 * off to the parent stratify group or reports a 503 failure. doAdShowStatistics and
 * doAdClickStatistics send show and click events to Statistics and StatisticsReporter using the
 * worker, session and price fields set on this loader. makeRewardCallbackExtraData builds the
 * reward callback payload, and renderNativeView builds a native renderer and places it in the
 * banner container.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.annotation.Nullable;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdController;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.manager.AdShowTrackerFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.ExtraRewardParamCreator;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import unnamed.StatisticsReporter;

/**
 * 封装统计上报和展示流程
 */
public abstract class AdLoader extends LifeCycleLoader {

    /**
     * Ad source whose type goes into the custom reward parameters; it is read directly there, so
     * it must be set before makeRewardCallbackExtraData uses the custom creator.
     */
    private AdSource source;
    private int impressionOrder;
    private AdWorker showCacheAdWorker;
    protected String AD_LOG_TAG = StringDecoder.decode("");
    /**
     * -1 means no override. show stores its style argument here, and only values of 0 or more
     * replace adStyle during that call.
     */
    private int mSpecifyAdStyle = -1;
    protected Application application;
    protected String productADId;
    protected String sceneAdId;
    protected int adStyle;
    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * Passed to BaseNativeAdRender.setShakeEnable when a native view is rendered.
     */
    private boolean enableShakeViewNRender;

    /**
     * Group that takes over the show when this loader is a cache loader and cannot show itself.
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    /**
     * Set on the first successful show. Every later show call skips the show steps and goes to the
     * group hand-off or the 503 failure.
     */
    private boolean hasTransferShow;

    /**
     * Shows once per loader. Example: adStyle 2, show(a, 5) renders with style 5 and then restores
     * 2; show(a, -1) keeps style 2.
     */
    public void show(final Activity activity, int adStyle) {
        this.mSpecifyAdStyle = adStyle;

        fillRealStatistics();

        // Saved so the override lasts only for this call; it is restored on every path at the end
        // of the method.
        int oldAdSyle = this.adStyle;
        if (this.mSpecifyAdStyle >= 0) {
            this.adStyle = this.mSpecifyAdStyle;
        }
        if (this.loadSucceed) {
            // Already shown once, so the ad is not shown a second time from this loader.
            if (this.hasTransferShow) {
                String adLoaderInfo = toString() + StringDecoder.decode("") + this.productADId + StringDecoder.decode("") + this.sceneAdId + StringDecoder.decode("") + this.positionId;

                // Hand-off needs both conditions. A non-cache loader, or one without a parent
                // group, reports error code 503 instead.
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    this.parentAdLoaderStratifyGroup.showInGroup(activity, adStyle);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setCode(503);
                    errorInfo.setMessage(StringDecoder.decode(""));
                    onAdShowFailed(errorInfo);
                }

            } else {
                // Set before the show steps so any later call takes the branch above.
                this.hasTransferShow = true;

                String requestId = null;
                // The worker is nullable. Without it, requestId stays null and no show tracker is
                // attached.
                if (this.mTargetWorker != null) {
                    requestId = mTargetWorker.getAdPositionId();

                    AdShowTrackerFactory.forWorker(this, this.mTargetWorker, this.AD_LOG_TAG).track(mStatisticsAdBean, this);

                    String adLoaderInfo1 = StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode("");
                    String adLoaderInfo = toString() + StringDecoder.decode("") + this.productADId + StringDecoder.decode("") + this.sceneAdId + StringDecoder.decode("") + this.positionId;
                    if (parentAdLoaderStratifyGroup != null) {
                        adLoaderInfo1 = (parentAdLoaderStratifyGroup.groupId + StringDecoder.decode("") + positionId);
                    } else {
                        adLoaderInfo1 = StringDecoder.decode("") + positionId;
                    }
                }
                // Prefers the cache worker over the target worker. One of them must be non-null,
                // because its cache timeout is read next.
                AdWorker showCacheAdWorker;
                if (getShowCacheAdWorker() != null) {
                    showCacheAdWorker = getShowCacheAdWorker();
                } else {
                    showCacheAdWorker = getTargetWorker();
                }
                // The before-show time is the worker's cache timeout for this loader chain's key.
                mStatisticsAdBean.setBeforeShowTime(showCacheAdWorker.getCacheTimeout(showCacheAdWorker.getLoaderChain().getChainKey()));
                // Order matters: preparation, then the actual show, then the bid record is told
                // this session showed.
                preDoShow(activity);
                doShow(activity);
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, positionType);
                // The banner container and the BANNER, FEED and STREAM types go to postDoShow. The
                // step is skipped when no params were set.
                if (params != null) {
                    postDoShow(params.getBannerContainer(), positionType,
                            new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED, AdSourceType.STREAM});
                }
                // Uses the worker's position id captured above, or null when there was no target
                // worker.
                checkPushCache(requestId);
            }
        } else {
            // Load did not succeed; the same hand-off or 503 rule applies as for a repeat show.
            String adLoaderInfo = toString() + StringDecoder.decode("") + this.productADId + StringDecoder.decode("") + this.sceneAdId + StringDecoder.decode("") + this.positionId;

            if (isCache() && parentAdLoaderStratifyGroup != null) {
                this.parentAdLoaderStratifyGroup.showInGroup(activity, adStyle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setCode(503);
                errorInfo.setMessage(StringDecoder.decode(""));
                onAdShowFailed(errorInfo);
            }
        }
        this.adStyle = oldAdSyle;
    }

    protected boolean loadSucceed;
    protected NativeAd<?> nativeAdData;

    /**
     * Returns early without a source. Any exception is printed and swallowed, so a reporting
     * failure never reaches the click handler.
     */
    protected void doAdClickStatistics(SceneAdRequest request, String productAdId, String sceneAdId) {
        if (getSource() == null) {
            return;
        }

        try {
            Statistics.getInstance(this.application)
                    .reportClick(request, sceneAdId, productAdId, adStyle, getExtraStatistics(), getTransparentStatistics());
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                // The unit request count and type come from the target worker for this loader's
                // sessionId, not mSessionId.
                statisticsAdBean.setUnitRequestNum(mTargetWorker.countShow(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.recordUnitRequest(mStatisticsAdBean);
            }
            Statistics.getInstance(this.application)
                    .reportOperate(mCsjCallbackId,
                            positionId, UROIAdEnum$Operate.ad_click, getSource().getSourceType(), mEcpmPrice, nativeAdData != null ? nativeAdData.getTitle() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * eCPM price sent with each operate event from the show and click statistics.
     */
    private Double mEcpmPrice;
    private String mCsjCallbackId;
    /**
     * Session id passed to the bid record notification and to the reward callback data, separate
     * from sessionId below.
     */
    private String mSessionId;

    @Nullable
    private AdWorker mTargetWorker;
    /**
     * Session key used for the worker's show count and params and for the bid record notification.
     */
    private String sessionId;

    /**
     * Same early-return and swallow rules as the click statistics, with the worker data recorded
     * as an impression.
     */
    protected void doAdShowStatistics(SceneAdRequest request, String productAdId, String sceneAdId) {
        if (getSource() == null) {
            return;
        }
        try {
            Statistics.getInstance(this.application)
                    .reportShow(request, sceneAdId, productAdId, adStyle, getExtraStatistics(), getTransparentStatistics());

            if (mTargetWorker != null) {
                boolean targetWorkerEnable = mTargetWorker.isEnabled();
                // The impression type is picked by whether the target worker is enabled.
                String isPriority = StringDecoder.decode(targetWorkerEnable ? "" : "");
                int impressionOrder = getImpressionOrder();
                mStatisticsAdBean.setImpressionType(isPriority);
                mStatisticsAdBean.setImpressionOrder(impressionOrder);
                // Uses the cache worker's config holder when there is one, otherwise the target
                // worker's, with status 200 and an empty message.
                StatisticsReporter.recordShow(mStatisticsAdBean,
                        getShowCacheAdWorker() != null ? getShowCacheAdWorker().getConfigHolder() : mTargetWorker.getConfigHolder(), 200, "");
            }
            Statistics.getInstance(this.application)
                    .reportOperate(mCsjCallbackId, positionId, UROIAdEnum$Operate.ad_show, getSource().getSourceType(), mEcpmPrice, nativeAdData != null ? nativeAdData.getTitle() : null);

            // When a reset is pending, the flag is cleared, and throw null then raises a
            // NullPointerException. The catch below prints it, so the method ends there.
            if (AdCoreConfig.isPendingReset()) {
                AdCoreConfig.clearPending();
                Statistics.getInstance(this.application);
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty result from a configured ExtraRewardParamCreator is returned as is. Otherwise a
     * JSON string is built from device, price, position, session and user values.
     */
    protected String makeRewardCallbackExtraData(boolean isPriority) {
        ExtraRewardParamCreator extraRewardParamCreator = AdCoreConfig.getInstance().getExtraRewardParamCreator();
        if (extraRewardParamCreator != null) {
            Map<String, String> buParams = new HashMap<>();
            buParams.put(StringDecoder.decode(""), source.getSourceType());
            buParams.put(StringDecoder.decode(""), sceneAdId);
            buParams.put(StringDecoder.decode(""), positionId);
            buParams.put(StringDecoder.decode(""), String.valueOf(getEcpm()));
            buParams.put(StringDecoder.decode(""), mSessionId);
            String customExtraData = extraRewardParamCreator.buildParams(buParams);
            if (!TextUtils.isEmpty(customExtraData)) {
                StringDecoder.decode("");
                String customExtraDataInfo = StringDecoder.decode("") + customExtraData;
                return customExtraData;
            }
        }

        // jsonObj is assigned only after every put succeeds, so a failure returns an empty string,
        // never a half-filled object.
        JSONObject jsonObj = null;
        try {
            JSONObject extraData = new JSONObject();
            extraData.put(StringDecoder.decode(""), Machine.getAndroidId(application));
            extraData.put(StringDecoder.decode(""), AdCoreConfig.getCommonConfig().getCdid());
            extraData.put(StringDecoder.decode(""), getEcpm());
            extraData.put(StringDecoder.decode(""), positionId);
            extraData.put(StringDecoder.decode(""), positionType);
            extraData.put(StringDecoder.decode(""), mSessionId);
            extraData.put(StringDecoder.decode(""), mStatisticsAdBean.getSessionId());
            extraData.put(StringDecoder.decode(""), makeRewardCallbackUserid());
            jsonObj = extraData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObj != null ? jsonObj.toString() : "";
    }

    protected String positionId;
    protected AdWorkerParams params;
    protected int positionType;

    /**
     * Returns null when params or the banner container is missing. Otherwise returns the renderer
     * now attached to that container.
     */
    protected INativeAdRender renderNativeView(Activity activity) {

        if (params == null) {
            return null;
        }

        // Falls back to the application context when no activity is given.
        ContextWrapper mActivity = activity;
        if (mActivity == null) {
            mActivity = application;
        }
        ViewGroup viewGroup = params.getBannerContainer();
        if (viewGroup != null) {

            INativeAdRender target = null;
            // A custom render factory is tried first. NativeAdLayFactory is used when no custom
            // factory exists or it returns null.
            if (params.getCusStyleRenderFactory() != null) {
                target = params.getCusStyleRenderFactory().getNativeAdRender(this.adStyle, mActivity, viewGroup, this.nativeAdData);
            }
            if (target == null) {
                target = NativeAdLayFactory.getNativeAdRender(this.adStyle, mActivity, viewGroup, this.nativeAdData);
            }
            if (target instanceof BaseNativeAdRender) {
                BaseNativeAdRender render = (BaseNativeAdRender) target;
                render.setAdStyle(this.adStyle);
                render.setShakeEnable(enableShakeViewNRender);
            }
            // Settings after this line go to the wrapped renderer, which may differ from the one
            // built above.
            target = wrapperRender(target);
            target.setEnableDownloadGuide(false);
            target.setWrapHeight(isWrapHeight());
            target.setDisplayMarquee(params.isDisPlayMarquee());
            int viewGroupWidth = viewGroup.getWidth();
            ViewGroup view = target.getAdContainer();
            ViewGroup bannerContainer = target.getBannerContainer();
            // Width is 0 before layout, and then the bounds are left alone. Example: width 1080
            // gives both containers left 0 and right 1080.
            if (viewGroupWidth > 0) {
                view.setLeft(0);
                view.setRight(viewGroupWidth);
                bannerContainer.setLeft(0);
                bannerContainer.setRight(viewGroupWidth);
            }
            // A view can have only one parent, and addView throws IllegalStateException if it
            // still has one, so it is detached first.
            ViewParent parentView = view.getParent();
            if (parentView != null) {
                String parentInfo = view + StringDecoder.decode("");
                if (parentView instanceof ViewGroup) {
                    String removeInfo = view + StringDecoder.decode("");
                    ((ViewGroup) parentView).removeView(view);
                }
            }

            viewGroup.addView(view);

            if (target instanceof BaseNativeAdRender) {
                StringDecoder.decode("");
                ((BaseNativeAdRender) target).setExtraInfos(getExtraInfos());
            }
            // Data is bound after the view is in the container, and the marquee setting is applied
            // again afterwards.
            target.setNativeDate(nativeAdData);
            target.setDisplayMarquee(params.isDisPlayMarquee());
            target.getAdContainer().setClickable(true);
            // Links the rendered view to the container with a callback run by AdController.
            AdController.attachRender(viewGroup, view, () -> _lambda$renderNativeView$3());
            return target;
        } else {
            return null;
        }
    }



}
