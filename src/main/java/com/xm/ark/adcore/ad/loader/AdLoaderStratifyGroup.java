package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorCode;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatisticsReporter;

/**
 * 加载链的一层：同一优先级的加载器串成一串，依次加载；第一个加载成功的就是本层的结果，
 * 全部失败（或等待超时且无结果）时交给下一层，最后一层也失败时回调广告位加载失败。
 */
public class AdLoaderStratifyGroup extends AdLoaderChain {

    /**
     * 加载结果的记录（见 {@link #getLoadCallback()}）。
     */
    public interface LoadCallback {
        void onLoaderResult(AdLoader loader, boolean success, boolean bidding);

        void onLoadFailStatistics(StatisticsAdBean bean, int code, String message);
    }

    /**
     * 加载成功的上报（见 {@link #getLoadReporter()}）。
     */
    public interface LoadReporter {
        void reportAdLoad(StatisticsAdBean bean, int code, String message);
    }

    /**
     * 填充的记录（见 {@link #getPriorityManager()}）。
     */
    public interface PriorityManager {
        void recordLoad(AdLoader loader, boolean success, boolean bidding);
    }

    public final String groupId;
    public final String logTagPrefix;

    private final AdWorker worker;
    private final String sessionId;
    private final int priority;
    private final long bestWaiting;
    private final IAdListener workerListener;
    private final ICacheOperate cacheOperate;
    protected final List<AdLoader> loaders = new ArrayList<>();
    protected AdLoader succeedLoader;
    protected boolean resultDelivered;
    protected boolean released;

    private final LoadCallback loadCallback = new LoadCallback() {
        @Override
        public void onLoaderResult(AdLoader loader, boolean success, boolean bidding) {
            countUnitRequest();
        }

        @Override
        public void onLoadFailStatistics(StatisticsAdBean bean, int code, String message) {
            StatisticsReporter.reportLoadFail(bean, code, message);
        }
    };

    private final LoadReporter loadReporter = StatisticsReporter::reportAdLoad;

    private final PriorityManager priorityManager = new PriorityManager() {
        @Override
        public void recordLoad(AdLoader loader, boolean success, boolean bidding) {
            countUnitRequest();
            if (success && worker != null) {
                worker.incrementCount(sessionId);
            }
        }
    };

    /**
     * @param loaders 本层的加载器，按加载顺序
     */
    public AdLoaderStratifyGroup(AdWorker worker, String sessionId, int priority, long bestWaiting,
                                 IAdListener workerListener, ICacheOperate cacheOperate, List<AdLoader> loaders) {
        this.worker = worker;
        this.sessionId = sessionId;
        this.priority = priority;
        this.bestWaiting = bestWaiting;
        this.workerListener = workerListener;
        this.cacheOperate = cacheOperate;
        this.groupId = sessionId + "-" + priority;
        this.logTagPrefix = worker != null ? worker.getPositionId2() : "";
        AdLoader previous = null;
        for (AdLoader loader : loaders) {
            loader.setParentAdLoaderStratifyGroup(this);
            loader.setSessionId(sessionId);
            if (worker != null) {
                loader.setTargetWorker(worker, sessionId);
            }
            if (previous != null) {
                previous.setNextLoader(loader);
                loader.setPreLoader(previous);
            }
            previous = loader;
            this.loaders.add(loader);
        }
    }

    public AdWorker getWorker() {
        return worker;
    }

    /**
     * 本层已加载成功的加载器。
     */
    public List<AdLoader> getLoadedLoaders() {
        List<AdLoader> loaded = new ArrayList<>();
        for (AdLoader loader : loaders) {
            if (loader.getSucceedLoaderInner() == loader) {
                loaded.add(loader);
            }
        }
        return loaded;
    }

    void setNext(AdLoaderChain next) {
        this.nextChain = next;
    }

    /**
     * 本次请求里又有一个广告源给出了结果。
     */
    private void countUnitRequest() {
        if (worker != null) {
            worker.setCountForKey(sessionId, worker.getCountForKey(sessionId) + 1);
        }
    }

    @Override
    public String getChainKey() {
        return sessionId;
    }

    @Override
    public int priority() {
        return priority;
    }

    @Override
    public void start() {
        if (loaders.isEmpty()) {
            onGroupFailed();
            return;
        }
        AdLoader head = loaders.get(0);
        AdLoader loaded = head.getSucceedLoaderInner();
        if (loaded != null) {
            // 由缓存组成的层：广告已经加载好了
            onLoadSucceed(loaded);
        } else {
            head.load();
        }
    }

    /**
     * 一个加载器没有拿到广告：加载它后面的那个，本层都试过了就交给下一层。
     */
    public void loadNext(AdLoader failed) {
        if (released || resultDelivered) {
            return;
        }
        AdLoader next = failed.getNextLoader();
        if (next != null) {
            next.load();
        } else if (succeedLoader == null) {
            onGroupFailed();
        }
    }

    /**
     * 一个加载器拿到了广告：本层的结果就是它，通知广告位加载成功。
     */
    public void onLoadSucceed(AdLoader loader) {
        if (released) {
            return;
        }
        if (succeedLoader == null) {
            succeedLoader = loader;
        }
        deliverLoaded();
    }

    protected void deliverLoaded() {
        if (resultDelivered) {
            return;
        }
        resultDelivered = true;
        if (workerListener != null) {
            workerListener.onAdLoaded();
        }
    }

    protected void onGroupFailed() {
        if (resultDelivered) {
            return;
        }
        resultDelivered = true;
        AdLoaderChain next = next();
        if (next != null) {
            next.start();
        } else if (workerListener != null) {
            workerListener.onAdFailed(ErrorCode.SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG);
        }
    }

    @Override
    public void onWaitingTimeout() {
        if (resultDelivered) {
            return;
        }
        if (succeedLoader != null) {
            deliverLoaded();
        } else {
            onGroupFailed();
        }
    }

    @Override
    public void show(Activity activity, int adStyle) {
        AdLoader loader = buildLoader();
        if (loader != null) {
            loader.show(activity, adStyle);
        } else if (workerListener != null) {
            workerListener.onAdShowFailed();
        }
    }

    /**
     * 缓存的广告要展示时，由本层里加载成功的那个来展示。
     */
    public void showInGroup(Activity activity, int adStyle) {
        if (succeedLoader != null && !succeedLoader.isCache()) {
            succeedLoader.show(activity, adStyle);
        } else if (workerListener != null) {
            workerListener.onAdShowFailed();
        }
    }

    @Override
    public AdLoader buildLoader() {
        if (succeedLoader != null) {
            return succeedLoader;
        }
        AdLoaderChain next = next();
        return next != null ? next.buildLoader() : null;
    }

    @Override
    public boolean isReady() {
        AdLoader loader = buildLoader();
        return loader != null && !loader.isHasTransferShow();
    }

    @Override
    public boolean isValid() {
        return succeedLoader == null || succeedLoader.getCacheTime() == 0
                || SystemClock.elapsedRealtime() - succeedLoader.getCacheTime()
                < succeedLoader.getCacheExpireTime() * 60_000L;
    }

    @Override
    public boolean hasLoader(AdLoader loader) {
        if (loaders.contains(loader)) {
            return true;
        }
        AdLoaderChain next = next();
        return next != null && next.hasLoader(loader);
    }

    @Override
    public void release() {
        released = true;
        for (AdLoader loader : loaders) {
            if (loader != succeedLoader || !loader.isHasTransferShow()) {
                loader.destroy();
            }
        }
        AdLoaderChain next = next();
        if (next != null) {
            next.release();
        }
    }

    @Override
    public ICacheOperate getCacheOperate() {
        return cacheOperate;
    }

    @Override
    public long getDelay() {
        return bestWaiting;
    }

    public LoadCallback getLoadCallback() {
        return loadCallback;
    }

    public LoadReporter getLoadReporter() {
        return loadReporter;
    }

    public PriorityManager getPriorityManager() {
        return priorityManager;
    }
}
