/*
 * Preloads ad positions from a fetched preload config and tracks which position keys have a load
 * in flight. refreshConfig fetches the config, and on success applyConfig stores the queue size
 * limit and starts up to that many entries from the config list. Each started entry moves from
 * that list into adQueue. When its AdWorker reports loaded or failed, the key is released, the
 * entry leaves adQueue, the next list head is started, and dispatchLoad may trigger the pool
 * preload. preloadFromRequest reloads a single waterfall under the same loadingKeys guard, which
 * rwLock protects. Compare-and-set flags let only the first caller of startPreload, startLoadAll
 * or refreshConfig proceed while the flag stays set.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 预拉取管理器：根据配置批量预加载，每个广告位加载结束后继续拉取下一条，同时刷新队列。
public class PreLoadManager {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Position keys with a load in flight. A key is added before its load starts and removed by
     * the listener when it ends, so a repeat request for that key is skipped meanwhile. HashSet is
     * not thread-safe, so every access goes through rwLock.
     */
    public final Set<String> loadingKeys = new HashSet<>();
    /**
     * Config entries whose load has started but not finished. Copy-on-write lets listener
     * callbacks remove entries while size or toString iterate elsewhere.
     */
    public final List<PreLoadBean.AdConfigBean> adQueue = new CopyOnWriteArrayList<>();

    public final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * Set by the first startPreload call; only that caller reaches the pool reload.
     */
    public final AtomicBoolean isPreloading = new AtomicBoolean(false);
    /**
     * Guards refreshConfig so only one config fetch runs; onError clears it so a later call can
     * fetch again.
     */
    public final AtomicBoolean isFetching = new AtomicBoolean(false);
    public final AtomicBoolean isLoadingAll = new AtomicBoolean(false);

    /**
     * Limit on how many positions applyConfig starts per pass, also passed to reloadAndTrim;
     * defaults to 3 and is overwritten by each applied config's adLoadQueueSize.
     */
    public int maxQueueSize = 3;

    /**
     * The JVM initialises this holder class once, thread-safely, on first access, so INSTANCE is
     * built lazily without locking.
     */
    public static class SingletonHolder {
        public static final PreLoadManager INSTANCE = new PreLoadManager();

        public static PreLoadManager getInstance() {
            return INSTANCE;
        }
    }

    public static PreLoadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public boolean isPreloading() {
        return isPreloading.get();
    }

    public final void startPreload() {
        // compareAndSet lets exactly one caller flip the flag, so concurrent calls cannot both
        // reload the pool.
        if (isPreloading.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPoolManager.getInstance().reloadAndTrim(maxQueueSize);
        }
    }

    /**
     * 统一触发预加载入口，尝试更新配置并拉取
     */
    public void requestPreload() {
        refreshConfig(true);
    }

    /**
     * 针对指定瀑布流执行预加载
     */
    public void preloadAd(AdWaterfall waterfall) {
        preloadFromRequest(waterfall, true);
    }

    /**
     * 启动全量加载，只会触发一次
     */
    public void startLoadAll() {
        if (isLoadingAll.compareAndSet(false, true)) {
            StringDecoder.decode("");
            BidRuleChecker.getInstance().check();
        }
    }

    public final void dispatchLoad(boolean isRefresh) {
        // The pool preload starts only on a refresh when adQueue is empty, meaning every started
        // position has finished. A refresh with pending entries, or a non-refresh call, starts
        // nothing.
        if (isRefresh && adQueue.isEmpty()) {
            startPreload();
        } else if (isRefresh) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
    }

    public final boolean containsKey(String key) {
        try {
            // The read lock lets several threads check keys at once while blocking addLoadingKey
            // and removeLoadingKey.
            rwLock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public final void applyConfig(PreLoadBean preLoadBean, boolean isRefresh) {
        // Returns before maxQueueSize changes or anything loads when the SDK is not ready.
        if (!AppBootstrap.isSdkReadyFlag()) {
            String message = StringDecoder.decode("") + PreLoadManager.class.getCanonicalName() + StringDecoder.decode("");
            return;
        }

        int ts = preLoadBean.adLoadQueueSize;
        // The new limit is set before the loop reads it. A size of 0 or below makes Math.min yield
        // at most 0, so the loop starts nothing.
        maxQueueSize = ts;
        String sizeInfo = StringDecoder.decode("") + maxQueueSize;

        List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
        String listInfo = StringDecoder.decode("") + (list != null ? list.toString() : "");

        if (null == list || list.isEmpty()) {
            StringDecoder.decode("");
            // 没有广告位配置时，按当前队列状态决定是否启动预加载
            dispatchLoad(isRefresh);
        } else {
            // Example: with 5 entries and maxQueueSize 3, size is 3. Each pass starts the current
            // head, which loadPosition removes, so passes start entries 1, 2 and 3, and completion
            // callbacks start the other 2. A skipped head makes loadPosition recurse to the next
            // one, so a pass can consume several entries.
            for (int i = 0, size = Math.min(list.size(), maxQueueSize); i < size; i++) {
                // Skips and callbacks can drain the list before size passes run, so stop rather
                // than call get(0) on an empty list.
                if (list.isEmpty()) {
                    break;
                }
                PreLoadBean.AdConfigBean adConfigBean = list.get(0);
                // 有异步逻辑可能移除 list 对象里的元素，不可以 for(adConfigBean : list)
                loadPosition(list, adConfigBean, isRefresh);
            }
        }
    }

    /**
     * 是否已发起配置拉取
     *
     * @return 拉取中标识
     */
    public boolean isFetching() {
        return isFetching.get();
    }

    /**
     * 从缓存中查找已加载的广告，并把其统计信息交给新的广告处理器
     */
    public void tryShowCache(AdWorker handler) {
        // Without a handler there is no position to look up.
        if (null == handler) {
            return;
        }

        String p = handler.getPositionId();
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(p);
        // Reuse is attempted only when the position has config and isCacheNotEmptyAutoBidding
        // holds.
        if (null != positionConfigBean && positionConfigBean.isCacheNotEmptyAutoBidding()) {

            // The primary lookup uses the handler's cache key, position id and tag. When it finds
            // nothing, the fallback loader key is tried in the other cache.
            AdLoader loader = AdLoaderCache.obtainTimer().getLoader(handler.getLoaderCacheKey(), handler.getPositionId(), handler.getLoaderCacheTag(), false);
            if (null != loader) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                loader = AdLoaderCache.obtainLogger().findLoader(handler.getFallbackLoaderKey());
                if (null == loader) {
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
            }

            if (null != loader) {
                String positionInfo = StringDecoder.decode("") + p;
                String loaderInfo = StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("")
                        + loader.getLevel() + StringDecoder.decode("")
                        + loader.getSourceKey();

                // A copy of the handler receives the found loader's level, source type, source
                // key, statistics info and group id. The passed handler is not given the stat info
                // here.
                AdWorker newHandler = AdWorker.copyOf(handler);
                AdStatInfo statInfo = new AdStatInfo();
                statInfo.setLevel(loader.getLevel());
                statInfo.setSourceType(loader.getSource().getSourceType());
                statInfo.setSourceKey(loader.getSourceKey());
                statInfo.setStatisticsInfo(loader.getStatisticsAdBean().getStatisticsInfo());
                statInfo.setGroupId(loader.getGroupId());
                String sourceInfo = StringDecoder.decode("") + loader.getSourceKey();
                newHandler.applyStatInfo(statInfo);
            }
        }
    }

    /**
     * 拉取预加载配置，成功后按配置加载广告位。
     */
    public void refreshConfig(final boolean isRefresh) {
        // A second call while a fetch is pending does nothing and does not queue its isRefresh
        // value.
        if (isFetching.compareAndSet(false, true)) {
            AdSourceCache.logEmptyEvent();
            AdConfigManager.getInstance(AppBootstrap.getApplicationOrUtils()).preloadConfig(new LoadCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The callback data is cast to PreLoadBean; any other type throws
                    // ClassCastException here.
                    handleBean((PreLoadBean) data);
                }

                @Override
                public void onError(String msg) {
                    getFetchingFlag(PreLoadManager.this).set(false);
                }

                public void handleBean(PreLoadBean preLoadBean) {
                    applyConfigFor(PreLoadManager.this, preLoadBean, isRefresh);
                }
            });
        } else {
            StringDecoder.decode("");
        }
    }

    public final void loadPosition(final List<PreLoadBean.AdConfigBean> positions, PreLoadBean.AdConfigBean adConfigBean, final boolean isRefresh) {

        String adPosId = adConfigBean.adPosId;
        String vAdPosId = adConfigBean.vAdPosId;
        String posKey;
        // A non-empty virtual id takes precedence as the key. For example, adPosId "A" with
        // vAdPosId "" gives key "A", and with vAdPosId "V" gives "V".
        if (TextUtils.isEmpty(vAdPosId)) {
            posKey = adPosId;
        } else {
            posKey = vAdPosId;
        }

        // An entry the logger cache reports as a duplicate is dropped from the list and never
        // reaches adQueue. The next head is tried recursively.
        if (AdLoaderCache.obtainLogger().isDuplicate(posKey)) {
            String positionInfo = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            positions.remove(adConfigBean);
            loadAllPositions(positions, isRefresh);
            return;
        }

        // The key is marked before the AdWorker is built, so a repeat call for the same key takes
        // the skip branch until the listener releases it.
        if (!containsKey(posKey)) {
            addLoadingKey(posKey);
            SceneAdRequest xyAdRequest = new SceneAdRequest(adPosId);
            final String loadKey = posKey;
            // Both outcomes do the same bookkeeping. Each releases the key, drops the entry from
            // adQueue, starts the next head of the captured positions list, then lets dispatchLoad
            // start the pool preload if adQueue emptied on a refresh.
            AdWorker advert = new AdWorker(AppBootstrap.getApplicationOrUtils(), xyAdRequest, new AdCallback3(), new AdLoadListener() {
                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);

                    removeLoadingKeyFor(PreLoadManager.this, loadKey);
                    getAdQueue(PreLoadManager.this).remove(adConfigBean);
                    StringDecoder.decode("");
                    String failedInfo = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
                    StringDecoder.decode("");
                    String queueInfo = StringDecoder.decode("") + getAdQueue(PreLoadManager.this).size() + StringDecoder.decode("") + getAdQueue(PreLoadManager.this).toString();
                    // positions is the same list applyConfig iterates, so each completion pulls
                    // its next head and the chain runs until the list is empty.
                    loadPositionsFor(PreLoadManager.this, positions, isRefresh);
                    refreshQueue(PreLoadManager.this, isRefresh);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    removeLoadingKeyFor(PreLoadManager.this, loadKey);
                    getAdQueue(PreLoadManager.this).remove(adConfigBean);
                    StringDecoder.decode("");
                    String loadedInfo = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
                    StringDecoder.decode("");
                    String queueInfo = StringDecoder.decode("") + getAdQueue(PreLoadManager.this).size() + StringDecoder.decode("") + getAdQueue(PreLoadManager.this).toString();

                    loadPositionsFor(PreLoadManager.this, positions, isRefresh);
                    refreshQueue(PreLoadManager.this, isRefresh);
                }
            });

            // Removing before loading makes the list head point at the next entry, which
            // applyConfig's loop and the completion callbacks both read.
            positions.remove(adConfigBean);
            adQueue.add(adConfigBean);
            // A virtual id selects the virtual load path, matching the key choice above.
            if (!TextUtils.isEmpty(vAdPosId)) {
                advert.loadVirtualPosition();
            } else {
                advert.loadPosition();
            }

            String positionInfo = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            String queueInfo = StringDecoder.decode("") + adQueue.size() + StringDecoder.decode("") + adQueue.toString();
        } else {
            // The key is already loading: drop this entry without adding it to adQueue, then try
            // the next head.
            String positionInfo = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            positions.remove(adConfigBean);
            loadAllPositions(positions, isRefresh);
        }
    }


    public final void addLoadingKey(String posKey) {
        // The write lock excludes all readers and writers while the set changes.
        rwLock.writeLock().lock();
        try {
            loadingKeys.add(posKey);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    public void preloadFromRequest(AdWaterfall waterfall, boolean isAutoPreload) {
        if (waterfall == null) {
            StringDecoder.decode("");
            return;
        }
        // The config lookup uses the position id, but the loading guard uses the waterfall's
        // sourceKey.
        String posKey = waterfall.getPositionId();
        String posId = waterfall.sourceKey;
        // An automatic preload of a configured position proceeds only when isCacheEmptyAutoPush
        // holds and waterfall.validate() passes. A missing config falls through and still loads.
        // Manual requests skip every check.
        if (isAutoPreload) {
            String keyInfo = StringDecoder.decode("") + posId;
            String prefixInfo = waterfall.logPrefix + StringDecoder.decode("");
            PositionConfigBean pos = AdConfigCache.getPositionConfig(posKey);
            if (null != pos) {
                if (pos.isCacheEmptyAutoPush()) {
                    String checkInfo = StringDecoder.decode("") + posId;
                    String checkPrefix = waterfall.logPrefix + StringDecoder.decode("");
                    boolean validate = waterfall.validate();
                    if (!validate) {
                        String invalidInfo = StringDecoder.decode("") + posId;
                        String invalidPrefix = waterfall.logPrefix + StringDecoder.decode("");
                        return;
                    }
                } else {
                    String skipInfo = StringDecoder.decode("") + posId;
                    String skipPrefix = waterfall.logPrefix + StringDecoder.decode("");
                    return;
                }
            } else {
                String noConfigInfo = StringDecoder.decode("") + posId;
                String noConfigPrefix = waterfall.logPrefix + StringDecoder.decode("");
            }
        } else {
            String keyInfo = StringDecoder.decode("") + posId;
            String prefixInfo = waterfall.logPrefix + StringDecoder.decode("");
        }

        if (!containsKey(posId)) {
            addLoadingKey(posId);
            String keyInfo = StringDecoder.decode("") + posId;
            String prefixInfo = waterfall.logPrefix + StringDecoder.decode("");

            AdWorker handler = waterfall.getHandler();
            AdWorker newHandler = AdWorker.copyOf(handler);
            // This listener only releases posId. Unlike loadPosition it touches neither adQueue
            // nor any position list.
            newHandler.setAdLoadListener(new AdLoadListener() {
                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);

                    removeLoadingKeyFor(PreLoadManager.this, posId);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    removeLoadingKeyFor(PreLoadManager.this, posId);
                }
            });

            // Bidding mode is read from the waterfall's handler and picks between four load calls,
            // with isAutoPreload choosing the auto variant.
            if (handler.isBiddingMode()) {
                if (isAutoPreload) {
                    newHandler.autoLoadBidding();
                } else {
                    newHandler.loadBidding();
                }
            } else {
                if (isAutoPreload) {
                    newHandler.autoLoad();
                } else {
                    newHandler.load();
                }
            }
        } else {
            String keyInfo = StringDecoder.decode("") + posId;
            String prefixInfo = waterfall.logPrefix + StringDecoder.decode("");
        }
    }

    public final void removeLoadingKey(String posKey) {
        // Write lock, as in addLoadingKey; unlocking in finally keeps the lock from staying held
        // if remove throws.
        rwLock.writeLock().lock();
        try {
            loadingKeys.remove(posKey);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    public final void loadAllPositions(List<PreLoadBean.AdConfigBean> positions, boolean isRefresh) {
        // Starts only the current head; the rest of the list advances through loadPosition's skip
        // recursion or completion callbacks. An empty list ends the chain.
        if (positions.size() > 0) {
            loadPosition(positions, positions.get(0), isRefresh);
        }
    }

    // --- 供匿名内部类调用的静态访问方法 ---

    public static void applyConfigFor(PreLoadManager pm, PreLoadBean bean, boolean isRefresh) {
        pm.applyConfig(bean, isRefresh);
    }

    /**
     * Raw List parameter, passed on unchecked as a list of AdConfigBean.
     */
    public static void loadPositionsFor(PreLoadManager pm, List positions, boolean isRefresh) {
        pm.loadAllPositions(positions, isRefresh);
    }

    public static void refreshQueue(PreLoadManager pm, boolean isRefresh) {
        pm.dispatchLoad(isRefresh);
    }

    public static List getAdQueue(PreLoadManager pm) {
        // Returns the live queue, so callers' removals act on the manager's own adQueue.
        return pm.adQueue;
    }

    public static AtomicBoolean getFetchingFlag(PreLoadManager pm) {
        // Returns the live flag so onError can clear it directly.
        return pm.isFetching;
    }

    public static void removeLoadingKeyFor(PreLoadManager pm, String key) {
        pm.removeLoadingKey(key);
    }
}
