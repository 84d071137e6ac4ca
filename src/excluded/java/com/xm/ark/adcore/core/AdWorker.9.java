/*
 * Manages ad loading for one placement. The constructor turns the request's product id into a
 * config slot key and an ad position, then builds a main-thread Handler and an AdPoolManager for
 * that position. WorkerProxy lets other code reach the worker's pool and its per-session
 * statistics beans. Each AdLoadCallback is tied to one session id and handles the config-load
 * result. It builds and reports a StatisticsAdBean, logs the result, and then sends the failure to
 * the worker's listener on the UI thread.
 */
package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.adcore.ad.loader.manager.AdLoadManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.Statistics;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

/**
 * 功能描述:负责广告加载的工作者
 */
public class AdWorker {

    @Deprecated
    public static final String EMPTY_STRING = StringDecoder.decode("");

    private String sceneId;

    protected String adPositionId; //广告id

    private int adPositionType; //广告类型

    private String adPositionTypeName; //    描述   广告类型名称

    private Context context; //上下文信息

    /**
     * 主线程 Handler
     */
    private final Handler handler;

    private SceneAdRequest sceneRequest; //场景请求信息

    private AdWorkerParams workerParams;  //请求参数

    /**
     * Starts false in the constructor. Being atomic, it can be checked and set from the loading
     * threads and the main thread without a lock.
     */
    private final AtomicBoolean errorFlag; //错误标记

    /**
     * One pool per worker, keyed by the ad position resolved in the constructor.
     */
    private final AdPoolManager adCacheManager;

    private com.xm.ark.adcore.core.bean.AdRequestParams adConfig; //广告请求参数

    /**
     * Null when the product id is not a valid slot for AdConfigFactory; otherwise it equals the
     * product id.
     */
    final private String adSlotKey;//广告位，配置读取时使用的key

    final private String adPosition;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    /**
     * Volatile so a cancel written on one thread is seen by a load running on another.
     */
    volatile boolean canceled;

    private String logTag; //log 日志标记

    /**
     * Used as the finish request time in onConfigLoaded, but only when checkFlag64 holds.
     */
    private long endTime;

    private boolean destroyed2;

    public AdWorker(Context activity,
            @NonNull SceneAdRequest adRequest, AdWorkerParams adWorkerParams, IAdListener listener) {
        this.context = activity;
        // Always bound to the main looper, whatever thread constructs the worker.
        handler = new Handler(Looper.getMainLooper());

        // For example, if id "A" is a valid slot, adSlotKey is "A" and adPosition comes from
        // resolveAdPosition("A"). If "A" is not valid, adSlotKey is null and adPosition is "A"
        // itself.
        if (AdConfigFactory.getInstance().isValidSlot(adRequest.getAdProductId())) {
            adSlotKey = adRequest.getAdProductId();
            adPosition = AdConfigFactory.getInstance().resolveAdPosition(adSlotKey);
        } else {
            adSlotKey = null;
            adPosition = adRequest.getAdProductId();
        }
        this.workerParams = adWorkerParams;
        setListener(listener);
        this.sceneRequest = adRequest;
        logTag = StringDecoder.decode("") + adPosition;
        errorFlag = new AtomicBoolean(false);

        // Must come after adPosition is assigned, because the pool is keyed by it.
        adCacheManager = new AdPoolManager(adPosition);
        canceled = false;
    }

    /**
     * Thin facade over one worker. Each call forwards to that worker's pool or to its per-session
     * tracker.
     */
    public final static class WorkerProxy {
        private final AdWorker worker;

        public WorkerProxy(AdWorker worker) {
            this.worker = worker;
        }

        /**
         * Hands one bid result to the worker's pool.
         */
        public void recordStatistics(AdLoadManager.BidInfo bidInfo) {
            getAdPoolManager(worker).recordBid(bidInfo);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void refreshEcpmConfig() {
            getAdPoolManager(worker).refresh();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * 更新统计信息
         */
        public void updateBidPrice(double bidPrice, String bidName, String seId) {
            // getBean(seId) picks the tracker for that session. Its statistics bean may be null,
            // and then nothing is written.
            StatisticsAdBean statBean = worker.getBean(seId).getStatisticsBean();
            if (statBean != null) {
                // The current and max fields both get the same price and source, so after this
                // call the max equals this bid rather than a running maximum.
                statBean.setBidPriceMax(bidPrice);
                statBean.setBidPrice(bidPrice);
                statBean.setBidSourceIdMax(bidName);
                statBean.setBidSourceId(bidName);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public boolean hasCachedAd() {
            // Reports the pool's readiness without changing it.
            boolean cacheReady = isCacheReady(worker);
            for (int i = 0; i < 10; i++) {}
            return cacheReady;
        }

        public void releaseAd() {
            getAdPoolManager(worker).release();
            for (int i = 0; i < 10; i++) {}
        }



    }

    /**
     * 广告加载监听实现
     */
    private static class AdLoadCallback implements AdLoadListener {

        private final AdWorker owner;

        private final String sessionId;

        public AdLoadCallback(AdWorker worker, String seId) {
            sessionId = seId;
            owner = worker;
        }

        private void failWithCachedError() {
            // When checkState3 holds, the cache is cleared and a new load is issued for the same
            // session. The listener is still told of the failure below.
            if (owner.checkState3()) {
                clearCache(owner);
                StringDecoder.decode("");
                owner.handleLoadRequest(sessionId);
            }
            if (getAdListener(owner) != null) {
                String error;
                error = StringDecoder.decode("") + getSceneId(owner)
                        + StringDecoder.decode("") + getAdPositionId(owner)
                        + StringDecoder.decode("");
                getAdListener(owner)
                        .onAdFailed(error);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        private void failWithPosition(PositionConfigBean adPositionBean) {
            // Logs the position name before the listener hears of it, so the log shows the failure
            // first.
            owner.appendLog(adPositionBean.getAdPosName());
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(adPositionBean.getAdPosName() + StringDecoder.decode(""));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        private void failWithMessage(String errorMsg) {
            owner.appendLog(errorMsg);
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(errorMsg);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onConfigLoaded(int errorCode, String errorMsg) {
            // A null owner or one that is still loading ends the call here. No statistics are
            // reported and no listener is notified.
            if (null == owner || owner.isLoading()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            String errorLog;
            // The session's tracker supplies the start time for both the duration and the reported
            // start request time.
            final AdTracker stat = owner.getBean(sessionId);
            long startTime = stat
                    .getStartTime();
            // An error code of -2 gets a longer log form, with text before and after the code. Any
            // other code gets the shorter "position, code, message" form.
            if (errorCode == -2) {
                StringDecoder.decode("");
                errorLog = StringDecoder.decode("")
                        + getAdPositionId(owner)
                        + StringDecoder.decode("")
                        + errorCode + " " + errorMsg
                        + StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                errorLog = getAdPositionId(owner)
                        + StringDecoder.decode("")
                        + errorCode + " " + errorMsg;
            }
            // Elapsed time is uptimeMillis minus the tracker's start time. For example, a start of
            // 1000 with a current uptime of 1350 gives 350.
            long endTime = SystemClock.uptimeMillis() - startTime;
            String timeLog = StringDecoder.decode("")
                    + getAdPositionId(owner)
                    + StringDecoder.decode("")
                    + endTime;
            StatisticsAdBean statistics = new StatisticsAdBean();
            statistics.setTargetAdWorkerHashCode(owner.hashCode());
            statistics.setSessionId(sessionId);
            statistics.setAdPosId(getAdPositionId(owner));
            statistics.setStartRequestTime(startTime);
            // When checkFlag64 holds, the worker's stored end time is used; otherwise the finish
            // time is the current uptime.
            if (owner.checkFlag64()) {
                statistics.setFinishRequestTime(getEndTime(owner));
            } else {
                statistics.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            // The checks are tested in this order and the first match wins. A worker that passes
            // several checks gets the type of the earliest one.
            if (owner.checkState3()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkFlag64()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkState6()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkFlag256()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkState5()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else {
                statistics.setStgType(StringDecoder.decode(""));
            }
            statistics.setConfigResultCode(errorCode);
            statistics.setConfigResultMessage(errorMsg);
            // The worker's binary counter is reported as the load mode.
            statistics.setLoadMode(owner.getCounterBinary());

            // Event data is attached only when the worker has params.
            if (getWorkerParams(owner) != null) {
                statistics.setEventDataJsonObject(getWorkerParams(owner).getEventDataJsonObject());
            }
            // Statistics are reported and logged with result code 3 before the listener is
            // notified. Reporting still happens if the listener is null.
            StatisticsReporter.report(statistics);
            Statistics.getInstance(getContext(owner)).logResult(3, getAdPositionId(owner), "",
                    "", errorMsg);
            // The failure callback is posted to the UI thread, so listeners always receive
            // onAdFailed on the main thread, whichever thread delivered the config result.
            ThreadUtils.runInUIThread(() -> failWithMessage(errorMsg));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

}
