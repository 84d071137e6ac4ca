/*
 * Defines the abstract base for one ad placement's loader, which keeps the load state (result,
 * success, timeout, close) alongside the scene, position and session identifiers used in reports.
 * The inner AdEventForwarder wraps the caller's IAdListener. Each callback it receives updates
 * that shared state, sends statistics, and then passes the event to the wrapped listener. A load
 * result arriving after isTimeOut is set is dropped before any state changes. A successful load
 * also reports back to the parent stratify group, if one is set.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.AppUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.adcore.utils.ap.ClickRecorder;

import unnamed.AdClickReporter;
import unnamed.AdRequestReporter;
import unnamed.StatisticsBeanConverter;
import unnamed.StatisticsReporter;

/**
 * 广告加载器抽象类
 */
public abstract class AdLoader extends LifeCycleLoader {

    /**
     * Group that owns this loader. On a successful load it receives the priority-manager record
     * and the onLoadSucceed call; when null, both steps are skipped.
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    /**
     * 广告成功加载的时间计数
     */
    private long adLoadedTakeTime;

    /**
     * 是否有加载结果；无论是否成功
     */
    protected boolean mHasLoadResult;

    /**
     * 是否加载成功
     */
    protected boolean loadSucceed;
    /**
     * 广告来源类
     */
    private AdSource source;
    /**
     * 加载超时
     */
    protected boolean isTimeOut;

    /**
     * 广告是否已关闭
     */
    protected boolean mIsClose;

    /**
     * Request that produced this load; it is passed to the click statistics when the ad is
     * clicked.
     */
    protected SceneAdRequest mSceneAdRequest;

    protected String sceneAdId;
    protected String positionId;
    //广告作用类型
    protected int positionType;
    /**
     * Tag paired with the log strings built in each callback.
     */
    protected String AD_LOG_TAG = StringDecoder.skip("");
    protected String productADId;
    /**
     * Copied into a local in onAdLoaded but otherwise not acted on here.
     */
    private boolean isWriteLog;
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;

    /**
     * When null, the close and extra-reward statistics are skipped entirely, because their request
     * count and request type are looked up on this worker.
     */
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * Key for the request report and for the worker's per-session count and params lookups.
     */
    private String sessionId;

    /***
     * 透传广告参数到统计
     */
    protected StatisticsAdBean mStatisticsAdBean;

    /**
     * Only compared with zero, and that result is the third argument of recordLoad after a
     * successful load.
     */
    private int priorityS;

    /**
     * Appears only in the success log string; the reports and lookups use sessionId instead.
     */
    private String mSessionId;

    /**
     * Called in onAdLoaded after both result flags are set and before the statistics are merged;
     * the default does nothing.
     */
    protected void setAdvertisersEvent() {

    }

    /**
     * Joins the code and the message into one string and hands it to the single-argument overload.
     */
    protected void loadFailStat(int errorCode, String errorMsg) {
        loadFailStat(errorCode + StringDecoder.skip("") + errorMsg);
    }

    public boolean isShow() {
        return false;
    }

    /***
     * 封装自渲染
     * @param nativeAdRender
     * @return
     */
    protected INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        return nativeAdRender;
    }

    /***
     * 封装插屏自渲染
     * @param interactionAdRender
     * @return
     */
    protected IInteractionAdRender wrapperRender(IInteractionAdRender interactionAdRender) {
        return interactionAdRender;
    }

    protected boolean isSupportC2s() {
        return false;
    }

    protected boolean isBiddingModeS2s() {
        return false;
    }

    /**
     * Does nothing by default and is not called within this class.
     */
    @Deprecated
    protected void biddingS2sHadLoadGetNoAD() {
    }

    protected boolean isWrapHeight() {
        return false;
    }

    /**
     * 是否支持缓存
     *
     * @return support cache
     */
    public boolean isSupportCache() {
        return true;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    /**
     * Defaults to null, meaning no source type unless a subclass supplies one.
     */
    protected AdSourceType getAdSourceType() {
        return null;
    }

    /**
     * May throw; the default returns null.
     */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /**
     * Implemented by each ad source to present the loaded ad in the given activity.
     */
    protected abstract void doShow(Activity activity);

    /**
     * Subclass hook that performs the actual request once its SDK is ready.
     */
    protected abstract void loadAfterInit();

    /**
     * 转发广告回调，并在回调时做统计
     */
    private class AdEventForwarder implements IAdListenerProxy {

        IAdListener listener;

        AdEventForwarder(IAdListener listener) {
            this.listener = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            IAdListener listener = this.listener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return listener;
        }

        @Override
        public void onAdFailed(String errorMsg) {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("") +
                    errorMsg;
            // After a timeout the failure is neither recorded nor forwarded, because the timeout
            // path has already ended this load.
            if (isTimeOut) {
                for (int i = 0; i < 10; i++) {
                }
                return;
            }

            // Cancels the pending timeout before the failure is processed, so the timeout cannot
            // fire for a load that has already finished.
            resetLoadAdTimeOutHandler();

            onLoadAdFailed(errorMsg);

            // The failure is passed on only after onLoadAdFailed has handled it.
            if (listener != null) {
                listener.onAdFailed(errorMsg);
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdLoaded() {
            if (LogUtils.isLogEnable()) {
                String s = AD_LOG_TAG;
                String s1 = StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("");
                String s2 = AD_LOG_TAG;
                String s3 = StringDecoder.skip("") + mSessionId + StringDecoder.skip("") + getEcpm() + StringDecoder.skip("")
                        + positionType + StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("")
                        + source.getRealSourceType() + StringDecoder.skip("") + sessionId;
            }
            // A success arriving after the timeout is ignored. Nothing is reported, the flags stay
            // unset and the group is not notified.
            if (isTimeOut) {
                if (LogUtils.isLogEnable()) {
                    String s = AD_LOG_TAG;
                    String s1 = StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }

            // Reports the request as finished with code 200 under this session before any state
            // changes.
            AdRequestReporter.report(sessionId, positionId, getSource().getSourceType(), 200, "");

            resetLoadAdTimeOutHandler();

            // Both flags are set before setAdvertisersEvent and the statistics steps, so they
            // already see a successful result.
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();
            // A single uptime reading is stored as both the finish time and the S2S material time,
            // so the two values are equal.
            long finishRequestTime = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(finishRequestTime);
            mStatisticsAdBean.setS2sRequestMaterialTime(finishRequestTime);
            fixBidAutoStatistics(true);
            // Records the load with the priority manager only when both the group and its manager
            // exist; the last argument is true when priorityS is 0.
            if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getPriorityManager() != null) {
                parentAdLoaderStratifyGroup.getPriorityManager().recordLoad(AdLoader.this, true, priorityS == 0);
            }
            doAdLoadStatistics();
            String s = AD_LOG_TAG;
            String s1 = AdLoader.this.toString() + StringDecoder.skip("") + productADId + StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("") + adLoadedTakeTime;
            boolean suc = isWriteLog;
            // For S2S bidding, load-mode flag 32 is added and flag 16 is cleared.
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(32);
                removeLoadMode(16);
            }

            // The group is told last, after all statistics and mode changes, so it sees this
            // loader in its final loaded state.
            if (null != parentAdLoaderStratifyGroup) {
                parentAdLoaderStratifyGroup.onLoadSucceed(AdLoader.this);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onAdShowFailed() {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");
            // A show failure produces no statistics here; it is only forwarded.
            if (listener != null) {
                listener.onAdShowFailed();
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onAdClosed() {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");
            // Set before the statistics and the listener call, so both already see the ad as
            // closed.
            mIsClose = true;
            // 在关闭的时候上报统计
            if (mTargetWorker != null) {
                // Fills in the request count and type for this session before the close report is
                // sent.
                StatisticsAdBean bean = getStatisticsAdBean();
                bean.setUnitRequestNum(mTargetWorker.getCountForKey(sessionId));
                bean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.reportClose(mStatisticsAdBean);
            }

            if (listener != null) {
                listener.onAdClosed();
            }
            // Called after the listener has been notified of the close.
            removeObserver();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onAdClicked() {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");

            // The listener hears the click before the click is recorded or reported.
            if (listener != null) {
                listener.onAdClicked();
            }
            ClickRecorder.record(AdCoreConfig.getStateFlags());

            // 点击时若广告应用已安装，标记为已安装
            String appPackageName = mStatisticsAdBean.getAdAppPackageName();
            // Marks the ad's app as installed only when a package name is present and that package
            // is installed on the device; otherwise the flag is left as it was.
            if (!TextUtils.isEmpty(appPackageName) && AppUtils.isAppInstalled(appPackageName)) {
                mStatisticsAdBean.setInstall(true);
            }

            // Click statistics go out twice: once tied to the scene request, and once as the
            // converted bean sent to the click reporter.
            doAdClickStatistics(mSceneAdRequest);
            AdClickReporter.getInstance().reportClick(StatisticsBeanConverter.convert(mStatisticsAdBean));

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onAdExtraReward(AdExtraReward extraReward) {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");
            // Adds the same per-session count and type as on close before reporting the reward.
            if (mTargetWorker != null) {
                StatisticsAdBean bean = getStatisticsAdBean();
                bean.setUnitRequestNum(mTargetWorker.getCountForKey(sessionId));
                bean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.reportReward(mStatisticsAdBean);
            }

            // Only listeners that implement IAdListener2 receive the reward; a plain IAdListener
            // gets the statistics report but no callback.
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(extraReward);
            }
            for (int i = 0; i < 10; i++) {
                {
                }
            }
        }
    }
}
