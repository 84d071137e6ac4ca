/*
 * Caches one ad loader per ad position id, with the time it was stored, and limits in-progress
 * loads to five, queuing any overflow. loadAdInternal skips a request when a fresh cached loader
 * exists or the same position is already loading. Otherwise it marks the request active and starts
 * an AdWorker whose listener stores the result on success. On success or failure the listener
 * clears the active entry, starts one queued request and tries a refresh. refreshExpired reloads
 * stale entries only while nothing is loading or queued; access goes through a lazily created
 * shared instance.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoaderCache3 {
    public static final String keyPrefix = StringDecoder.decode("");

    // 缓存容器
    public ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Milliseconds at which each key's loader was stored; a key with no entry counts as expired.
     */
    public ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Adds, removals and iteration hold the lock, but size() is read without it in refreshExpired
     * and loadAdInternal.
     */
    public volatile Set<SceneAdRequest> activeRequests = new HashSet<>();
    public volatile long lastRefreshTime;
    /**
     * 45 minutes is 2,700,000 ms; the field is static, so every instance shares it.
     */
    public static long refreshInterval = TimeUnit.MINUTES.toMillis(45);

    public static volatile AdLoaderCache3 instance;
    public ReadWriteLock lock = new ReentrantReadWriteLock();
    public Queue<SceneAdRequest> requestQueue = new LinkedBlockingQueue<>();

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static AdLoaderCache3 getInstance() {
        if (instance == null) {
            synchronized (AdLoaderCache3.class) {
                if (instance == null) {
                    instance = new AdLoaderCache3();
                }
            }
        }
        return instance;
    }

    // 请求入队列
    public final void enqueueRequest(SceneAdRequest request) {
        requestQueue.add(request);
    }

    // 处理队列中的请求
    public final void processQueue() {
        // With no current activity the queue is left untouched; otherwise at most one request is
        // polled per call, and one with an empty position id is discarded.
        Activity ctx = AppBootstrap.getCurrentActivity();
        if (ctx != null) {
            SceneAdRequest request = requestQueue.poll();
            if (request != null && !TextUtils.isEmpty(request.getAdPositionId())) {
                // 调用实际的加载逻辑
                loadAd(ctx, request);
            }
        }
    }

    // 添加活跃请求到集合
    public final void addActiveRequest(SceneAdRequest request) {
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // 刷新过期的缓存
    public final void refreshExpired() {
        long now = System.currentTimeMillis();
        // lastRefreshTime starts at 0, so the first idle call passes the time check.
        if (now - lastRefreshTime < refreshInterval || activeRequests.size() > 0 || requestQueue.size() > 0) {
            return;
        }

        StringDecoder.decode("");
        // Set before reloading so that calls to refreshExpired made from load callbacks return
        // early until the interval passes again.
        lastRefreshTime = now;

        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            if (loader == null || isLoadExpired(key)) {
                Activity ctx = AppBootstrap.getCurrentActivity();
                if (ctx != null) {
                    AdLoader tempLoader = loaders.get(key);
                    if (tempLoader != null) {
                        // Reloads with the request held by the cached loader; because the key is
                        // expired, loadAdInternal does not stop at its cache check.
                        SceneAdRequest originalRequest = tempLoader.getAdRequest();
                        loadAd(ctx, originalRequest);
                    }
                }
            }
        }
    }

    // 判断加载是否过期
    public final boolean isLoadExpired(String key) {
        Long timestamp = loadTimes.get(key);
        // Example: with a 45-minute interval, an entry stored at time t is fresh at t+44 min and
        // expired from t+45 min.
        return timestamp == null || (System.currentTimeMillis() - timestamp >= refreshInterval);
    }

    // 检查请求是否已激活
    public final boolean isRequestActive(SceneAdRequest request) {
        lock.readLock().lock();
        try {
            for (SceneAdRequest activeRequest : activeRequests) {
                // Matches on position id, so a different request object for the same position
                // counts as active.
                if (activeRequest.getAdPositionId().equals(request.getAdPositionId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    // 设置刷新间隔
    public void setRefreshInterval(int minutes) {
        // Sets the static interval for all instances; 30 gives 1,800,000 ms.
        refreshInterval = TimeUnit.MINUTES.toMillis(minutes);
    }

    // 移除指定key的请求
    public final void removeRequestsByKey(String key) {
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, so the HashSet is not changed
            // while it is being iterated.
            List<SceneAdRequest> toRemove = new ArrayList<>();
            for (SceneAdRequest req : activeRequests) {
                if (req.getAdPositionId().equals(key)) {
                    toRemove.add(req);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Always passes false for fromCache.
     */
    public void loadAd(Activity ctx, SceneAdRequest request) {
        // 默认调用内部加载方法，非缓存加载
        loadAdInternal(ctx, request, false);
    }

    // 内部加载广告核心逻辑
    public void loadAdInternal(Activity ctx, SceneAdRequest request, boolean fromCache) {
        // 上下文控制与上下文判空
        final AdLoaderCache3 self = this;

        if (ctx == null || ctx.getApplicationContext() == null) {
            StringDecoder.decode("");
            return;
        }
        // The request must be non-null, since its position id is read here.
        final String key = request.getAdPositionId();

        // 缓存判断
        if (loaders.get(key) != null && !isLoadExpired(key)) {
            String temp = StringDecoder.decode("") + key;
            return;
        }

        // 防止重复请求
        if (isRequestActive(request)) {
            String temp = StringDecoder.decode("") + key;
            return;
        }

        // 队列入队逻辑
        if (activeRequests.size() >= 5) {
            enqueueRequest(request);
            String temp = StringDecoder.decode("") + key;
            return;
        }

        String temp1 = StringDecoder.decode("") + key;
        AdCallback3 result = new AdCallback3();
        result.setAutoShow(true);
        result.setFromCache(fromCache);

        final AdWorker handler = new AdWorker(ctx, request, result);
        handler.setAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                AdLoader loader = handler.getLoadedAdLoader();
                if (loader != null) {
                    getLoaders(self).put(key, loader.getCacheLoader());
                    getLoadTimes(self).put(key, System.currentTimeMillis());
                    StringDecoder.decode("");
                    String temp = StringDecoder.decode("") + key;
                    // The active entry is removed before the queue is processed, so the next
                    // request is not blocked by the duplicate check or the cap.
                    removeRequestsOf(self, key);
                    processQueueOf(self);
                    refreshExpiredOf(self);
                }
            }

            @Override
            public void onAdFailed(String s) {
                removeRequestsOf(self, key);
                processQueueOf(self);
                StringDecoder.decode("");
                String temp = StringDecoder.decode("") + key;
                refreshExpiredOf(self);
            }
        });
        // Marked active before load() starts, so removal in a callback finds the entry.
        addActiveRequest(request);
        handler.load();
    }

    // 供回调使用的静态访问方法
    public static ConcurrentMap getLoaders(AdLoaderCache3 cache) {
        return cache.loaders;
    }

    public static ConcurrentMap getLoadTimes(AdLoaderCache3 cache) {
        return cache.loadTimes;
    }

    public static void removeRequestsOf(AdLoaderCache3 cache, String k) {
        cache.removeRequestsByKey(k);
    }

    public static void processQueueOf(AdLoaderCache3 cache) {
        cache.processQueue();
    }

    public static void refreshExpiredOf(AdLoaderCache3 cache) {
        cache.refreshExpired();
    }
}
