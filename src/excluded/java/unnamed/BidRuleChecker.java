/*
 * Keeps a bottom ad pool topped up, so that each configured position type holds at least its
 * configured minimum of cached ads. applyConfig stores the pool config, records the position types
 * and raises a failure ceiling. loadConfig, after an optional config fetch, reaches checkPool,
 * which flattens the success and error items into one list. applyItems and processItems then walk
 * that list one head item at a time, and each started load resumes the walk from its callback.
 * When the list runs out, checkAllTypes either resets the failure count or schedules a 30-second
 * refresh, bounded by failCount and maxFailCount.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.adcore.ad.data.BottomAdPoolConfig;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Shared through INSTANCE or getInstance, and all of its state lives in that one object.
 */
public class BidRuleChecker {
    public static final String TAG = StringDecoder.decode("");
    public static final BidRuleChecker INSTANCE = new BidRuleChecker();
    /**
     * Set by scheduleRefresh and cleared by runRefresh, so checkPool stays out while a delayed
     * refresh is pending.
     */
    public boolean refreshing = false;
    public BottomAdPoolConfig poolConfig;
    /**
     * Counts rounds in a row that ended with some type still under its minimum; it goes back to
     * zero when every type is satisfied or when the ceiling is hit.
     */
    public final AtomicInteger failCount = new AtomicInteger(0);
    /**
     * Guards only showCounts, with reads in isShowLimitReached and writes in incrementShowCount
     * and decrement.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Rebuilt from success configs only, so a type that appears only in the error configs is never
     * checked by checkAllTypes.
     */
    public final Set<Integer> adPositionTypes = new HashSet<Integer>();
    /**
     * Starts at 2 and is only ever raised by applyConfig, never lowered.
     */
    public int maxFailCount = 2;
    /**
     * Keyed by the position type as a decimal string, for example type 5 becomes "5"; the value
     * counts loads that have started but have not yet called back.
     */
    public final Map<String, Integer> showCounts = new HashMap<String, Integer>();
    /**
     * True while a walk over pool items is under way, which makes checkPool skip.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    
    public final boolean isRefreshing() {
        final boolean isRefreshing = this.refreshing;
        return isRefreshing;
    }
    
    public final boolean isReady() {
        final boolean isReady = this.ready.get();
        return isReady;
    }
    
    /**
     * Success configs win: the first success item with a matching type returns its
     * minCacheAdCount. A type found only among the error configs returns 0, as does an unknown
     * type or a missing config, so shouldLoad never asks for ads for such a type. Example: success
     * item type 3 with minimum 2 gives 2, while error-only type 7 gives 0.
     */
    public final int getMinCacheCount(final int positionType) {
        if (this.poolConfig != null && this.poolConfig.poolConfigs != null) {
            for (final BottomAdPoolConfig.SuccessPositionConfigItem item : this.poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    final int minCacheAdCount = item.minCacheAdCount;
                    new StringBuilder().append(StringDecoder.decode("")).append(positionType).append(StringDecoder.decode("")).append(minCacheAdCount);
                    return minCacheAdCount;
                }
            }
        }
        if (this.poolConfig != null && this.poolConfig.errorPoolConfigs != null) {
            for (final BottomAdPoolConfig.ErrorPositionConfigItem item : this.poolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    new StringBuilder().append(StringDecoder.decode("")).append(item.getAdPoolId()).append(StringDecoder.decode("")).append(item.errorMsg).append(StringDecoder.decode(""));
                    return 0;
                }
            }
        }
        new StringBuilder().append(StringDecoder.decode("")).append(positionType).append(StringDecoder.decode(""));
        return 0;
    }
    
    /**
     * The set is cleared before it is refilled, so types dropped from a new config disappear;
     * duplicate types collapse into one entry. config must not be null.
     */
    public final void collectPositionTypes(final BottomAdPoolConfig config) {
        final List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        this.adPositionTypes.clear();
        if (poolConfigs != null) {
            for (final BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfigs) {
                final int adPositionType = item.getAdPositionType();
                this.adPositionTypes.add(adPositionType);
                new StringBuilder().append(StringDecoder.decode("")).append(adPositionType).toString();
            }
        }
    }
    
    public static BidRuleChecker getInstance() {
        final BidRuleChecker instance = BidRuleChecker.INSTANCE;
        return instance;
    }
    
    /**
     * shouldLoad runs for every type with no early exit, and a single type below its minimum is
     * enough to trigger retryLoad.
     */
    public final void checkAllTypes() {
        boolean anyNeedsLoad = false;
        StringDecoder.decode("");
        for (final Integer positionType : this.adPositionTypes) {
            if (this.shouldLoad(positionType)) {
                anyNeedsLoad = true;
            }
        }
        if (anyNeedsLoad) {
            this.retryLoad();
        }
        else {
            StringDecoder.decode("");
            this.failCount.set(0);
        }
    }
    
    /**
     * A null bean leaves the previous config in place. Each type adds a candidate of its minimum
     * plus 2. Example: minimums 1 and 4 give 3 and 6, so a ceiling of 2 becomes 6. Because the
     * ceiling only rises, a later config with smaller minimums keeps the old value.
     */
    public void applyConfig(final HighEcpmPositionConfigBean bean) {
        if (bean == null) {
            return;
        }
        this.poolConfig = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);
        StringDecoder.decode("");
        this.collectPositionTypes(this.poolConfig);
        for (final int positionType : this.adPositionTypes) {
            final int candidate = this.getMinCacheCount(positionType) + 2;
            this.maxFailCount = Math.max(this.maxFailCount, candidate);
        }
    }
    
    /**
     * Needs a non-empty, mutable list, because it reads the head and then removes it. A skipped
     * item is dropped and the walk goes on at once by calling applyItems again. A loaded item
     * waits until its callback resumes the walk on the same list.
     */
    public final void processItems(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        final BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        final int positionType = item.getAdPositionType();
        final String poolId = item.getAdPoolId();
        new StringBuilder().append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).append(positionType);
        final String key = String.valueOf(positionType);
        final boolean needsLoad = this.shouldLoad(positionType);
        // The in-flight limit is checked against the same minimum as the cache, so at most that
        // many loads per type run at the same time.
        if (needsLoad && !this.isShowLimitReached(key, positionType)) {
            // Counted before the load starts so that either callback's decrement always has an
            // entry to lower.
            this.incrementShowCount(key);
            final SceneAdRequest request = new SceneAdRequest(poolId);
            final AdLoadListener listener = new AdLoadListener() {
                @Override
                public void onAdFailed(final String message) {
                    // Failure and success are handled the same way: free the in-flight slot, then
                    // continue with the remaining items.
                    super.onAdFailed(message);
                    BidRuleChecker.this.decrement(key);
                    StringDecoder.decode("");
                    new StringBuilder().append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).append(positionType);
                    BidRuleChecker.this.applyItems(items);
                }
                
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    BidRuleChecker.this.decrement(key);
                    StringDecoder.decode("");
                    new StringBuilder().append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).append(positionType);
                    BidRuleChecker.this.applyItems(items);
                }
            };
            final AdItemWrapper wrapper = new AdItemWrapper(item);
            final AdWorker handler = new AdWorker(AppBootstrap.getApplicationOrUtils(), request, new AdCallback3(), listener);
            handler.loadWithItem(wrapper);
            items.remove(item);
            new StringBuilder().append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).append(positionType);
        }
        else {
            final String reason = StringDecoder.decode(!needsLoad ? "" : "");
            new StringBuilder().append(StringDecoder.decode("")).append(reason).append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).append(positionType);
            items.remove(item);
            this.applyItems(items);
        }
    }
    
    /**
     * Passes the cached high-eCPM config to AdPoolManager, which makes the staleness decision.
     */
    public final boolean isConfigStale() {
        final HighEcpmPositionConfigBean bean = AdConfigCache.getHighEcpmConfig();
        final boolean stale = AdPoolManager.getInstance().isConfigStale(bean);
        return stale;
    }
    
    /**
     * Example with a ceiling of 3: the first two failing rounds each schedule a refresh in 30
     * seconds, and the third resets the count to 0 and schedules nothing. Polling then stops until
     * something else calls loadConfig or checkPool.
     */
    public final void retryLoad() {
        final int failures = this.failCount.incrementAndGet();
        if (failures >= this.maxFailCount) {
            new StringBuilder().append(StringDecoder.decode("")).append(this.maxFailCount).append(StringDecoder.decode(""));
            this.failCount.set(0);
        }
        else {
            this.scheduleRefresh(30000L);
            new StringBuilder().append(StringDecoder.decode("")).append(failures).append(StringDecoder.decode("")).append(this.maxFailCount);
        }
    }
    
    /**
     * A missing key counts as 0. When the minimum is 0 the limit always counts as reached, because
     * 0 is at least 0.
     */
    public final boolean isShowLimitReached(final String key, final int positionType) {
        this.lock.readLock().lock();
        try {
            final Integer stored = this.showCounts.get(key);
            final int count = (stored != null) ? stored : 0;
            return count >= this.getMinCacheCount(positionType);
        }
        finally {
            this.lock.readLock().unlock();
        }
    }
    
    /**
     * An empty or null list ends the walk. ready is cleared first so that a later checkPool can
     * start a new walk, and then checkAllTypes decides whether a retry is needed.
     */
    public final void applyItems(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        if (items == null || items.isEmpty()) {
            this.ready.set(false);
            StringDecoder.decode("");
            this.checkAllTypes();
        }
        else {
            this.ready.set(true);
            this.processItems(items);
        }
    }
    
    /**
     * Goes on only when a config exists, no walk is running and no refresh is pending. An empty
     * item list leaves every flag unchanged.
     */
    public void checkPool() {
        if (this.poolConfig == null) {
            StringDecoder.decode("");
            return;
        }
        if (this.isReady()) {
            StringDecoder.decode("");
            return;
        }
        if (this.isRefreshing()) {
            StringDecoder.decode("");
            return;
        }
        final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = this.toItemList(this.poolConfig);
        if (!items.isEmpty()) {
            this.applyItems(items);
        }
        else {
            StringDecoder.decode("");
        }
    }
    
    /**
     * The first increment for a key stores 1.
     */
    public final void incrementShowCount(final String key) {
        this.lock.writeLock().lock();
        try {
            final Integer stored = this.showCounts.get(key);
            final int count = (stored != null) ? (stored + 1) : 1;
            this.showCounts.put(key, count);
        }
        finally {
            this.lock.writeLock().unlock();
        }
    }
    
    /**
     * checkPool runs after the fetch whether it succeeds or fails. In either case it reads
     * whatever poolConfig currently holds, not the fetched list.
     */
    public void loadConfig() {
        if (this.isConfigStale()) {
            StringDecoder.decode("");
            AdPoolManager.getInstance().fetchConfig(new LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    this.handleConfig(result);
                }
                
                public void handleConfig(final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems) {
                    BidRuleChecker.this.checkPool();
                }
                
                @Override
                public void onError(final String message) {
                    BidRuleChecker.this.checkPool();
                }
            });
        }
        else {
            this.checkPool();
        }
    }
    
    /**
     * refreshing is set before scheduling, so checkPool is blocked from now until runRefresh runs.
     */
    public final void scheduleRefresh(final long delayMillis) {
        this.refreshing = true;
        TaskExecutor3.schedule(this::runRefresh, delayMillis);
        new StringBuilder().append(StringDecoder.decode("")).append(delayMillis / 1000L).append(StringDecoder.decode(""));
    }
    
    /**
     * Success items come first, then error items. A new LinkedList is returned on each call, so
     * the head removals in processItems never touch the config's own lists.
     */
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> toItemList(final BottomAdPoolConfig config) {
        final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<BottomAdPoolConfig.BottomAdPoolConfigItem>();
        final List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            items.addAll(poolConfigs);
        }
        final List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        return items;
    }
    
    /**
     * Returns true when there is no bean or no base pool config. Otherwise the first base entry
     * whose adType matches the bean's type decides the result: a non-empty positionIds list acts
     * as a block list. Example: ids ["a","b"] with positionId "b" gives false. A missing match or
     * an empty list gives true.
     */
    public boolean isPositionAllowed(final String positionId, final PositionConfigBean bean) {
        final AdConfig2 adConfig = AdConfigCache.getAdPositionListData();
        if (bean == null || adConfig == null || adConfig.basePoolConfigs == null || adConfig.basePoolConfigs.size() == 0) {
            StringDecoder.decode("");
            return true;
        }
        // Builds a description of every base entry only during a debug session; the result does
        // not affect the return value.
        if (AppBootstrap.isDebugSession()) {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            for (final AdConfig2.PoolConfig poolEntry : adConfig.basePoolConfigs) {
                builder.append(StringDecoder.decode(""));
                builder.append(poolEntry.adType);
                builder.append(StringDecoder.decode(""));
                if (poolEntry.positionIds != null) {
                    for (final String id : poolEntry.positionIds) {
                        builder.append(id);
                        builder.append(StringDecoder.decode(""));
                    }
                }
                builder.append(StringDecoder.decode(""));
            }
            builder.toString();
        }
        final int adPositionType = bean.getAdPositionType();
        for (final AdConfig2.PoolConfig poolEntry : adConfig.basePoolConfigs) {
            if (adPositionType == poolEntry.adType) {
                if (poolEntry.positionIds != null && !poolEntry.positionIds.isEmpty()) {
                    final boolean allowed = !poolEntry.positionIds.contains(positionId);
                    new StringBuilder().append(StringDecoder.decode("")).append(positionId).append(StringDecoder.decode("")).append(adPositionType).append(StringDecoder.decode("")).append(allowed);
                    return allowed;
                }
                new StringBuilder().append(StringDecoder.decode("")).append(adPositionType).append(StringDecoder.decode(""));
                return true;
            }
        }
        new StringBuilder().append(StringDecoder.decode("")).append(adPositionType).append(StringDecoder.decode(""));
        return true;
    }
    
    /**
     * Example: 1 cached ad against a minimum of 3 gives true. A type whose minimum is 0 never
     * needs a load.
     */
    public final boolean shouldLoad(final int positionType) {
        final int cachedCount = this.getCachedCount(positionType);
        final int minCacheCount = this.getMinCacheCount(positionType);
        final boolean needsLoad = cachedCount < minCacheCount;
        new StringBuilder().append(StringDecoder.decode("")).append(positionType).append(StringDecoder.decode("")).append(cachedCount).append(StringDecoder.decode("")).append(minCacheCount).append(StringDecoder.decode("")).append(needsLoad);
        return needsLoad;
    }
    
    /**
     * Uses the same decimal-string key as showCounts, so both counts refer to the same position
     * type.
     */
    public final int getCachedCount(final int positionType) {
        final AdCacheApi cache = AdLoaderCache.obtainKeyPrefix();
        final int count = cache.getCount(String.valueOf(positionType), false);
        return count;
    }
    
    /**
     * The flag is cleared before loadConfig, so the checkPool that loadConfig reaches is not
     * blocked by this refresh's own pending state.
     */
    private void runRefresh() {
        this.refreshing = false;
        StringDecoder.decode("");
        this.loadConfig();
    }
    
    /**
     * The key must already be present, because a missing entry would fail on unboxing;
     * incrementShowCount always runs first for the same key. The count never drops below zero.
     */
    public final void decrement(final String key) {
        this.lock.writeLock().lock();
        try {
            final int count = Math.max(0, this.showCounts.get(key) - 1);
            this.showCounts.put(key, count);
        }
        finally {
            this.lock.writeLock().unlock();
        }
    }
}
