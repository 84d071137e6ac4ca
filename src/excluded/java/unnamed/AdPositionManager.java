/*
 * Keeps one process-wide store of ad settings: a product-to-position ID mapping, per-ad-type
 * position configs, price bounds, a sampling rate, allow and block lists of positions, and several
 * status flags. Position lookups read two maps. productPositionMap is filled from a cached map or,
 * failing that, from a JSON asset. adSourceMap is filled by fetchAds and wins whenever it is
 * non-empty. A second flow, loadFromCache and fetchConfig, gets a PositionSnapshot from a cache
 * younger than 30 minutes or from the network, and applyConfig copies its fields onto this object.
 * A third flow, requestAdsOnce, is guarded by the fetching flag and stamps lastFetchTime, which
 * refreshIfStale and checkFetchTime use to decide when to load again.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Only the two ID maps are guarded by the read-write lock. The other mutable fields are written
 * from callbacks and read by plain getters with no locking, so a reader may see a config that is
 * only partly applied.
 */
public class AdPositionManager {

    /**
     * Static and never cleared here, so each distinct from value can pass requestPosition and
     * trigger requestAdsOnce at most once per process. Keys are added only after every guard in
     * requestPosition has passed.
     */
    public static final Set<String> requestedKeys = new HashSet<>();
    /**
     * Guards adSourceMap and productPositionMap in loadAssetPositions, handleConfigList,
     * hasPosition and getPositionId. The putAll in initPositionMap writes productPositionMap
     * without taking it.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Filled by the remote mapping fetch. Entries are only added or overwritten, never removed, so
     * IDs from earlier fetches stay. Lookups use this map in preference to productPositionMap
     * whenever it holds at least one entry.
     */
    public final Map<String, String> adSourceMap = new HashMap<>();
    /**
     * Fallback mapping from the cached map or the bundled asset. It is cleared once a remote fetch
     * leaves adSourceMap non-empty, because lookups no longer read it after that.
     */
    public final Map<String, String> productPositionMap = new HashMap<>();
    /**
     * Positions for which shouldLoadAd returns true without sampling. It is null until applyConfig
     * runs, and becomes an empty list when applyConfig receives null.
     */
    public List<String> whiteList;
    /**
     * Per-ad-type configs keyed by adType. applyConfig merges into it, so a type missing from a
     * newer snapshot keeps its older entry.
     */
    public final Map<Integer, PositionSnapshot.AdPositionConfig> itemMap = new HashMap<>();
    /**
     * Copied from adReqFreqConfig.clientBid. It stays false until a snapshot with that sub-config
     * is applied.
     */
    public boolean allowLoad;
    /**
     * Positions that isBlocked reports as blocked. It is replaced only when the snapshot carries
     * adReqFreqConfig.
     */
    public List<String> blockedIds;
    /**
     * elapsedRealtime stamp of the last applied config. A value of -1 means never, which turns off
     * the 12-hour check in shouldLoadAd. A value of 0, set after a failed fetch, turns that check
     * on as soon as the device has been up for more than 12 hours.
     */
    public long cacheTime = -1;
    /**
     * Both price bounds are lazily set to 1 by their getters when no snapshot has supplied a
     * parsable value.
     */
    public BigDecimal minPrice;
    public BigDecimal maxPrice;
    public String sourceId;
    /**
     * Has three states: -1 means no strategy load has finished, so refreshIfStale does nothing; 0
     * means the last load failed, so the next refreshIfStale retries; a positive value is the
     * elapsedRealtime of the last success or skip.
     */
    public long lastFetchTime = -1;
    /**
     * Percentage threshold compared against a random value from 0 to 98 in shouldLoadAd. A value
     * of 100 or more always passes and 0 never does.
     */
    public int sampleRate = 100;
    /**
     * Taken from bidCacheLimit. getMaxRetry replaces any value below 1 with 3.
     */
    public int maxRetry = 3;
    /**
     * Set when refreshAds cannot fetch the mapping yet. retryFetch consumes it once and starts the
     * fetch.
     */
    public boolean pendingLoad = false;
    /**
     * Boxed so that null can mean "not loaded yet". getBidType reports 1 while it is null.
     */
    public Integer bidType;
    /**
     * One-way switch set by disable(). Once set, shouldSkip returns true for the rest of the
     * process.
     */
    public boolean disabled;
    /**
     * Becomes true on the first successful fetchConfig and is never reset here.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * True while a config load is in progress. Both success and error in fetchConfig clear it.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * True while a strategy load started by requestAdsOnce is in flight. Both result callbacks
     * clear it, so at most one load runs at a time.
     */
    public final AtomicBoolean fetching = new AtomicBoolean(false);

    /**
     * Holder idiom: instance is built when this nested class is first initialised, and JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    public static class SingletonHolder {
        public static final AdPositionManager instance = new AdPositionManager();

        public static AdPositionManager getInstance() {
            long __st = System.currentTimeMillis();
            AdPositionManager ret =  instance;
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229273L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ret;
        }
    }

    public AdPositionManager() {
    }

    /**
     * Returns the holder's single instance. The public constructor still allows other instances,
     * which do not share any state with it except the static requestedKeys.
     */
    public static AdPositionManager getInstance() {
        long __st = System.currentTimeMillis();
        AdPositionManager ret =  SingletonHolder.getInstance();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229273L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ret;
    }

    /**
     * Loads the ad source config and fills the fallback map, then gates the remote mapping fetch
     * on two session flags. If getSubtitle() is false, nothing further happens and pendingLoad is
     * left unchanged. If the user is logged in and getTitle() is false, fetchAds runs after 3000
     * ms; otherwise pendingLoad is set so that a later retryFetch can start the fetch.
     */
    public void refreshAds() {
        long __st = System.currentTimeMillis();
        AdSourceConfigProvider.load();
        initPositionMap();
        if (!AdContextProvider.getUserSession().getSubtitle()) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229273L) {
                System.out.println(__et + "ms)");
            }
            return;
        }
        if (AdContextProvider.isLoggedInFlag() && !AdContextProvider.getUserSession().getTitle()) {
            // Posted with a 3000 ms delay, so the fetch never runs inside this call.
            TaskExecutor.postDelayed(() -> {
                fetchAds();
            }, 3000);
        } else {
            pendingLoad = true;
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229273L) {
            System.out.println(__et + "ms)");
        }
    }

    /**
     * Uses the map from AdConfigCache when it is non-null and non-empty and then returns at once.
     * Only otherwise is the bundled asset parsed, and that work is handed to ThreadUtils.execute,
     * so the map may still be empty when this method returns.
     */
    public final void initPositionMap() {
        long __st = System.currentTimeMillis();
        Map<String, String> cachedMap = AdConfigCache.getAdSourceMap();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            // This putAll merges into productPositionMap without taking the write lock that the
            // other writers use.
            productPositionMap.putAll(cachedMap);
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ThreadUtils.execute(() -> loadAssetPositions());
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reads a JSON array of product-to-position beans from assets and writes each pair into
     * productPositionMap under the write lock. A missing asset or a parse failure leaves the map
     * unchanged. If productIDs repeat, the later entry overwrites the earlier one.
     */
    private void loadAssetPositions() {
        long __st = System.currentTimeMillis();
        String jsonStr = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (jsonStr == null) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("i am a java");
            }
            return;
        }
        List<AdProdID2PosAdIDBean> beans = null;
        try {
            // A parse error is printed and swallowed. beans stays null, so the next check returns
            // quietly.
            beans = JSON.parseArray(jsonStr, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (beans == null) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("i am a java");
            }
            return;
        }
        try {
            // The write lock covers the whole loop, so readers see either none or all of the
            // asset's pairs.
            lock.writeLock().lock();
            for (int i = 0; i < beans.size(); i++) {
                AdProdID2PosAdIDBean bean = beans.get(i);
                productPositionMap.put(bean.productID, bean.positionId);
            }
        } finally {
            lock.writeLock().unlock();
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
    }

    /**
     * Static forwarder to fetchAds, called from the Runnable in retryFetch.
     */
    public static void fetchAdsFor(AdPositionManager manager) {
        long __st = System.currentTimeMillis();
        manager.fetchAds();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Starts the remote product-to-position fetch. settingsStore2 captures uptimeMillis at the
     * call as the deadline. The callback later adds uptimeMillis at the response as the start
     * time, plus a size of 0 on success or -1 on failure, and passes it to
     * EventReporter2.logTiming, so the two times bracket the network round trip.
     */
    public final void fetchAds() {
        long __st = System.currentTimeMillis();
        SettingsStore settingsStore2 = new SettingsStore();
        settingsStore2.setDeadline(SystemClock.uptimeMillis());
        ConfigLoaderFactory.getInstance(AdContextProvider.getApplicationOrUtils()).fetchAdProdIdMappings(new Callback2() {
            @Override
            public void onSuccess(Object data) {
                long __st = System.currentTimeMillis();
                // The payload is cast to a raw List. handleConfigList requires its elements to be
                // AdProdID2PosAdIDBean, or the get at the loop will throw ClassCastException.
                handleConfigList((List) data);
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229273L) {
                    System.out.println(__et + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void handleConfigList(final List<AdProdID2PosAdIDBean> bean) {
                long __st = System.currentTimeMillis();
                // An empty result returns before any timing is logged and leaves both maps as they
                // were.
                if (bean.isEmpty()) {
                    long __et = System.currentTimeMillis() - __st;
                    if (__et > 1710127229273L) {
                        System.out.println(__et + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                settingsStore2.setStartTime(SystemClock.uptimeMillis());
                settingsStore2.setSize(0);
                EventReporter2.logTiming(settingsStore2);
                try {
                    // Taken through the static accessor on the outer instance because this code
                    // runs inside the anonymous callback.
                    AdPositionManager.getLock(AdPositionManager.this).writeLock().lock();
                    for (int i = 0; i < bean.size(); i++) {
                        AdProdID2PosAdIDBean posAdIdBean = bean.get(i);
                        AdPositionManager.getAdSourceMap(AdPositionManager.this).put(posAdIdBean.productID, posAdIdBean.positionId);
                    }
                    // Once the remote map has any entry, lookups ignore productPositionMap, so it
                    // is emptied. The remote map is then handed to AdConfigCache.saveAdSourceMap.
                    // Example: remote {"a":"1"} with fallback {"b":"2"} leaves only "a"
                    // resolvable, and getPositionId("b") returns "b".
                    if (!AdPositionManager.getAdSourceMap(AdPositionManager.this).isEmpty()) {
                        AdPositionManager.getProductPositionMap(AdPositionManager.this).clear();
                        AdConfigCache.saveAdSourceMap(AdPositionManager.getAdSourceMap(AdPositionManager.this));
                    }
                } finally {
                    AdPositionManager.getLock(AdPositionManager.this).writeLock().unlock();
                }
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229273L) {
                    System.out.println(__et + "ms)");
                }
                if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onError(String message) {
                long __st = System.currentTimeMillis();
                // Failure logs size -1 with the response time. Neither map is touched, so earlier
                // mappings stay in use.
                settingsStore2.setSize(-1);
                settingsStore2.setStartTime(SystemClock.uptimeMillis());
                EventReporter2.logTiming(settingsStore2);
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229273L) {
                    System.out.println(__et + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the stored config for adType, or a new default from createDefault(). The default is
     * not put into itemMap, so each miss builds a fresh object.
     */
    public PositionSnapshot.AdPositionConfig getItem(int adType) {
        long __st = System.currentTimeMillis();
        if (itemMap.containsKey(adType)) {
            PositionSnapshot.AdPositionConfig ret =  itemMap.get(adType);
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ret;
        }
        PositionSnapshot.AdPositionConfig ret =  PositionSnapshot.AdPositionConfig.createDefault();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ret;
    }

    /**
     * If minPrice is still null, stores BigDecimal 1 and returns it. A later applyConfig with a
     * parsable wiPrice replaces it.
     */
    public BigDecimal getMinPrice() {
        long __st = System.currentTimeMillis();
        if (minPrice == null) {
            minPrice = BigDecimal.valueOf(1);
        }
        BigDecimal ret =  minPrice;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * Same lazy default of 1 as getMinPrice, applied to maxPrice and faPrice.
     */
    public BigDecimal getMaxPrice() {
        long __st = System.currentTimeMillis();
        if (maxPrice == null) {
            maxPrice = BigDecimal.valueOf(1);
        }
        BigDecimal ret =  maxPrice;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        return ret;
    }

    /**
     * Returns the projectId copied by the last non-null applyConfig, or null before that.
     */
    public String getSourceId() {
        long __st = System.currentTimeMillis();
        String ret =  sourceId;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * Static and reads the cached snapshot from AdConfigCache on every call rather than this
     * instance's fields. It returns false when there is no snapshot or no adReqFreqConfig, and
     * otherwise returns shareStatus.
     */
    public static boolean isConfigEnabled() {
        long __st = System.currentTimeMillis();
        PositionSnapshot snapshot = AdConfigCache.getAdPositionListData();
        if (snapshot == null || snapshot.adReqFreqConfig == null) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        boolean ret =  snapshot.adReqFreqConfig.shareStatus;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ret;
    }

    /**
     * Returns null when the snapshot or its adReqFreqConfig is absent. It can also return null
     * when shareEcpm itself is null, so callers must not unbox the result without checking.
     */
    public static Double getConfigPrice() {
        long __st = System.currentTimeMillis();
        PositionSnapshot snapshot = AdConfigCache.getAdPositionListData();
        if (snapshot == null || snapshot.adReqFreqConfig == null) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("i am a java");
            }
            return null;
        }
        Double ret =  snapshot.adReqFreqConfig.shareEcpm;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * Same cached-snapshot read as isConfigEnabled, but returns mergeStatus.
     */
    public boolean isFloorEnabled() {
        long __st = System.currentTimeMillis();
        PositionSnapshot snapshot = AdConfigCache.getAdPositionListData();
        if (snapshot == null || snapshot.adReqFreqConfig == null) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        boolean ret =  snapshot.adReqFreqConfig.mergeStatus;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * Returns "" only when there is no cached snapshot. A snapshot whose ksMediaId is null yields
     * null.
     */
    public String getConfigName() {
        long __st = System.currentTimeMillis();
        PositionSnapshot snapshot = AdConfigCache.getAdPositionListData();
        String ret =  snapshot != null ? snapshot.ksMediaId : "";
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * Same pattern as getConfigName for the snapshot's ip field: "" when there is no snapshot, and
     * possibly null when there is one.
     */
    public String getConfigChannel() {
        long __st = System.currentTimeMillis();
        PositionSnapshot snapshot = AdConfigCache.getAdPositionListData();
        String ret =  snapshot != null ? snapshot.ip : "";
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * Synchronized, so concurrent callers pass the guards one at a time. The guards run in order:
     * a from equal to a fixed constant, a from already recorded, a strategy load already in
     * flight, and no network. Any of them returns without recording from. Only a call that passes
     * all four records from and then calls requestAdsOnce.
     */
    public synchronized void requestPosition(String from) {
        long __st = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(from)) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (requestedKeys.contains(from)) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Returns without recording from while a load is running, so the same from can trigger a
        // request after that load ends.
        if (fetching.get()) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        boolean isNetworkConnected = DeviceInfo2.isNetworkConnected(AdContextProvider.getApplicationOrUtils());
        // Offline calls also leave from unrecorded, so the caller can try again once the network
        // is back.
        if (!isNetworkConnected) {
            String network = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + from + StringDecoder.decode("");
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        String tag = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + from + StringDecoder.decode("");
        // from is recorded before the request starts, so a failed load does not let the same from
        // trigger another one. Only refreshIfStale and checkFetchTime can retry after that.
        requestedKeys.add(from);
        requestAdsOnce();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports whether from resolves to a position in whichever map is active: adSourceMap when
     * non-empty, otherwise productPositionMap. The choice and the lookup both happen under the
     * read lock, so they see a consistent pair of maps.
     */
    public boolean hasPosition(String from) {
        long __st = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String, String> map = adSourceMap != null && !adSourceMap.isEmpty() ? adSourceMap : productPositionMap;
            if (map == null) {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229274L) {
                    System.out.println(__et + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
            boolean ret =  map.containsKey(from);
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("i am a java");
            }
            return ret;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Maps a placeholder ID to its real position ID in the active map, and falls back to the
     * placeholder itself. Example: with {"p1":"pos9","p2":""}, "p1" gives "pos9", "p2" gives "p2"
     * because the value is empty, and "p3" gives "p3" because it is absent.
     */
    public String getPositionId(String placeHolder) {
        long __st = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String, String> map = adSourceMap != null && !adSourceMap.isEmpty() ? adSourceMap : productPositionMap;
            if (map == null || !map.containsKey(placeHolder)) {
                String ret =  placeHolder;
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229274L) {
                    System.out.println(__et + "ms)");
                }
                if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return ret;
            }
            String val = map.get(placeHolder);
            if (TextUtils.isEmpty(val)) {
                String ret =  placeHolder;
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229274L) {
                    System.out.println(__et + "ms)");
                }
                if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return ret;
            }
            String ret =  val;
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("i am a java");
            }
            return ret;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Decides whether an ad at posId should load. First it refreshes the config if cacheTime is
     * more than 12 hours (43,200,000 ms) old, then it lets refreshIfStale retry the strategy load.
     * After that, a white-listed posId always passes and any other posId is sampled against
     * sampleRate.
     */
    public boolean shouldLoadAd(String posId) {
        long __st = System.currentTimeMillis();
        // cacheTime -1 skips this check. Example: cacheTime 1,000 and elapsedRealtime 43,201,001
        // gives a difference of 43,200,001, which exceeds 43,200,000, so fetchConfig starts. Both
        // fetches above are asynchronous, so this call still decides with the current fields.
        if (cacheTime >= 0 && SystemClock.elapsedRealtime() - cacheTime > 12 * 60 * 60 * 1000) {
            fetchConfig();
        }
        refreshIfStale();
        if (whiteList != null && whiteList.contains(posId)) {
            String tag = EventReporter2.defaultTag;
            String msg = posId + StringDecoder.decode("");
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229273L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        Random rand = new Random();
        // nextInt(99) yields 0 to 98. With sampleRate 50, the values 0 to 49 pass, which is 50 of
        // the 99 possible values; with 100 every value passes.
        int randNum =  rand.nextInt(99);
        System.out.println(randNum);
        String tag = EventReporter2.defaultTag;
        String msg = posId + StringDecoder.decode("") + sampleRate;
        if (randNum < sampleRate) {
            String str = EventReporter2.defaultTag;
            String msg_1 = posId + StringDecoder.decode("");
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229273L) {
                System.out.println(__et + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }
        String tag_1 = EventReporter2.defaultTag;
        String msg_1 = posId + StringDecoder.decode("");
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Treats any configured value below 1 as unset and returns 3. Example: a bidCacheLimit of 0
     * gives 3, while 5 gives 5.
     */
    public int getMaxRetry() {
        long __st = System.currentTimeMillis();
        if (maxRetry < 1) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            for (int i = 0; i < 10; i++) {
            }
            return 3;
        }
        int ret =  maxRetry;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    /**
     * Returns clientBid from the last snapshot that carried adReqFreqConfig, or false before any
     * such snapshot.
     */
    public boolean isAllowLoad() {
        long __st = System.currentTimeMillis();
        boolean ret =  allowLoad;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    /**
     * A null or empty positionId is never blocked. Without a non-empty blockedIds list, nothing is
     * blocked, and otherwise the result is list membership.
     */
    public boolean isBlocked(String positionId) {
        long __st = System.currentTimeMillis();
        if (TextUtils.isEmpty(positionId)) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (blockedIds != null && blockedIds.size() > 0) {
            boolean ret =  blockedIds.contains(positionId);
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + positionId + StringDecoder.decode("") + ret;
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            for (int i = 0; i < 10; i++) {
            }
            return ret;
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Consumes the pendingLoad set by refreshAds. The flag is cleared before the task is queued,
     * so repeated calls after one refreshAds start only one fetch.
     */
    public void retryFetch() {
        long __st = System.currentTimeMillis();
        if (pendingLoad) {
            pendingLoad = false;
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long __st = System.currentTimeMillis();
                    // Goes through the static forwarder because this is an anonymous Runnable
                    // inside the instance.
                    AdPositionManager.fetchAdsFor(AdPositionManager.this);
                    long __et = System.currentTimeMillis() - __st;
                    if (__et > 1710127229273L) {
                        System.out.println(__et + "ms)");
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229273L) {
            System.out.println(__et + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Applies the cached snapshot if it was saved less than 30 minutes (1,800,000 ms) ago by
     * wall-clock time and holds a config; otherwise it calls fetchConfig. Example: a snapshot
     * saved 20 minutes ago is applied and cacheTime is stamped, while one saved 31 minutes ago
     * triggers a network load.
     */
    public void loadFromCache() {
        long __st = System.currentTimeMillis();
        // requesting is raised here and lowered in both branches before any work happens. On the
        // fetch path, fetchConfig raises it again for the duration of the load.
        requesting.set(true);
        CachedConfig wrapper = AdConfigCache.getTypeShowCountWrapper();
        if (wrapper == null || System.currentTimeMillis() - wrapper.timestamp >= 30 * 60 * 1000 || wrapper.config == null) {
            requesting.set(false);
            fetchConfig();
        } else {
            requesting.set(false);
            applyConfig(wrapper.config);
            // Only the cache-hit path stamps cacheTime here. On the fetch path, the fetchConfig
            // callbacks set it.
            cacheTime = SystemClock.elapsedRealtime();
            String str = StringDecoder.decode("");
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isRequesting() {
        long __st = System.currentTimeMillis();
        boolean ret =  requesting.get();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229273L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ret;
    }

    /**
     * Loads a fresh PositionSnapshot asynchronously. Success marks the store loaded, applies and
     * caches the snapshot, stamps cacheTime and passes the frequency settings to EventTracker3.
     * Failure falls back to the cached snapshot and sets cacheTime to 0, so shouldLoadAd retries
     * once the device has been up for more than 12 hours.
     */
    public void fetchConfig() {
        long __st = System.currentTimeMillis();
        requesting.set(true);
        ConfigLoader.forType(AdContextProvider.getApplicationOrUtils()).load(new Callback2() {
            @Override
            public void onSuccess(Object snapshot) {
                long __st = System.currentTimeMillis();
                handleConfig((PositionSnapshot) snapshot);
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229273L) {
                    System.out.println(__et + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void handleConfig(final PositionSnapshot adPositionListBean) {
                long __st = System.currentTimeMillis();
                String tag = StringDecoder.decode("");
                String msg = StringDecoder.decode("");
                // loaded and requesting are set before the config is applied, so for a short time
                // isLoaded can be true while the fields still hold old values.
                loaded.set(true);
                requesting.set(false);
                AdPositionManager.updateConfig(AdPositionManager.this, adPositionListBean);
                // The snapshot is saved after it has been applied, so the static getters that read
                // AdConfigCache may still see the previous snapshot while applyConfig runs.
                AdConfigCache.saveAdPositionList(adPositionListBean);
                cacheTime = SystemClock.elapsedRealtime();
                if (adPositionListBean.adReqFreqConfig != null) {
                    EventTracker3.track(adPositionListBean.adReqFreqConfig.freqTime, adPositionListBean.adReqFreqConfig.freqAdIdCeil, adPositionListBean.adReqFreqConfig.fillSkipRate, adPositionListBean.adReqFreqConfig.fillAudience);
                }
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229273L) {
                    System.out.println(__et + "ms)");
                }
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onError(String message) {
                long __st = System.currentTimeMillis();
                requesting.set(false);
                // The cached snapshot may be null. applyConfig then only resets whiteList to empty
                // and sampleRate to 100, leaving the other fields as they were.
                PositionSnapshot cfg = AdConfigCache.getAdPositionListData();
                AdPositionManager.updateConfig(AdPositionManager.this, cfg);
                cacheTime = 0;
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229273L) {
                    System.out.println(__et + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229273L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static forwarder to applyConfig, used by the anonymous fetchConfig callback.
     */
    public static void updateConfig(AdPositionManager manager, PositionSnapshot data) {
        long __st = System.currentTimeMillis();
        manager.applyConfig(data);
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Copies a snapshot into the fields. With null, only whiteList and sampleRate are reset, and
     * every other field keeps its previous value. In all cases ConfigCenter receives a new
     * ConfigSnapshot that wraps the argument, even when that argument is null.
     */
    public final void applyConfig(final PositionSnapshot adPositionListBean) {
        long __st = System.currentTimeMillis();
        if (adPositionListBean != null) {
            this.whiteList = adPositionListBean.uploadMissPositions;
            // A missing uploadRate means sample everything (100).
            this.sampleRate = adPositionListBean.uploadRate != null ? adPositionListBean.uploadRate : 100;
            if (adPositionListBean.adReqFreqConfig != null) {
                // blockedIds and allowLoad change only when adReqFreqConfig is present. Otherwise
                // the values from earlier snapshots stay.
                this.blockedIds = adPositionListBean.adReqFreqConfig.unusedSharePoolPositions;
                this.allowLoad = adPositionListBean.adReqFreqConfig.clientBid;
            }
            try {
                // new BigDecimal(String) throws on a null or non-numeric value. Both prices share
                // one try block, so a bad wiPrice also leaves maxPrice at its earlier value.
                this.minPrice = new BigDecimal(adPositionListBean.wiPrice);
                this.maxPrice = new BigDecimal(adPositionListBean.faPrice);
            } catch (Exception ignored) {
            }
            String jsonConfig = adPositionListBean.appSourceConfig;
            this.sourceId = adPositionListBean.projectId;
            // Only a non-empty appSourceConfig saves the source config, re-initialises
            // AdSourceConfigProvider and reloads the sources and bidType. Any exception from those
            // two loads is swallowed, and bidType then stays as it was.
            if (!TextUtils.isEmpty(jsonConfig)) {
                AdConfigCache.saveEncryptedPosition(jsonConfig);
                AdSourceConfigProvider.init();
                try {
                    AdSourceManager.getInstance().loadConfiguredSources();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }
            // Entries are merged by adType, and a later entry with the same adType replaces an
            // earlier one from the same list.
            if (adPositionListBean.positionAdTypeConfigs != null && !adPositionListBean.positionAdTypeConfigs.isEmpty()) {
                for (int i = 0; i < adPositionListBean.positionAdTypeConfigs.size(); i++) {
                    PositionSnapshot.AdPositionConfig item = adPositionListBean.positionAdTypeConfigs.get(i);
                    itemMap.put(item.adType, item);
                }
            }
            ExpiryChecker.check(adPositionListBean);
            // Assigned without validation. getMaxRetry handles values below 1.
            this.maxRetry = adPositionListBean.bidCacheLimit;
        } else {
            this.whiteList = new ArrayList<>();
            this.sampleRate = 100;
        }
        ConfigCenter.getInstance().update(new ConfigSnapshot(adPositionListBean));
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229273L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Retries loadBidType on every call while bidType is still null, and returns 1 until a config
     * with a bid type is found.
     */
    public int getBidType() {
        long __st = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 1;
        }
        int ret =  bidType;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        return ret;
    }

    /**
     * Sets bidType from the source config looked up under a fixed key. If that config is absent,
     * bidType is left unchanged, including null.
     */
    public final void loadBidType() {
        long __st = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigProvider.getInstance().getConfig(StringDecoder.decode(""));
        if (config != null) {
            bidType = config.bidType;
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * True once any fetchConfig has succeeded. It is never cleared here.
     */
    public boolean isLoaded() {
        long __st = System.currentTimeMillis();
        boolean ret =  loaded.get();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229273L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ret;
    }

    /**
     * disabled takes priority. Without it, the result is bidCacheStatus from the cached snapshot,
     * and false when the snapshot or its adReqFreqConfig is missing.
     */
    public boolean shouldSkip() {
        long __st = System.currentTimeMillis();
        if (disabled) {
            String tag = EventReporter2.defaultTag;
            String msg = StringDecoder.decode("");
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("i am a java");
            }
            return true;
        }
        PositionSnapshot data = AdConfigCache.getAdPositionListData();
        if (data == null || data.adReqFreqConfig == null) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1710127229274L) {
                System.out.println(__et + "ms)");
            }
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        boolean ret =  data.adReqFreqConfig.bidCacheStatus;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * One-way switch. No method here clears disabled.
     */
    public void disable() {
        long __st = System.currentTimeMillis();
        disabled = true;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * When AdConfigCache reports a valid cache, the strategy load is skipped in two cases: a blank
     * manufacturer between 00:00 and 00:10 local time, or a stored timestamp less than 2 hours
     * (7,200,000 ms) old. Each skip stamps lastFetchTime, which pushes refreshIfStale's next retry
     * 12 hours out. Otherwise requestAdsOnce runs.
     */
    public void checkFetchTime() {
        long __st = System.currentTimeMillis();
        if (AdConfigCache.isAdCacheValid()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // minute is always at least 0, so the window is hour 0, minutes 0 to 10. Example:
            // 00:05 skips the load, while 00:11 falls through to the stored-timestamp check.
            if (DeviceInfo2.isManufacturerBlank() && hour == 0 && minute >= 0 && minute <= 10) {
                String s = StringDecoder.decode("");
                lastFetchTime = SystemClock.elapsedRealtime();
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229274L) {
                    System.out.println(__et + "ms)");
                }
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
                return;
            }
            long lastTime = KeyValueStore.getStore(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""));
            // A stored value of 0 or less counts as no recent load. Example: a value stored 90
            // minutes ago skips the load, while one stored 130 minutes ago does not.
            if (lastTime > 0 && System.currentTimeMillis() - lastTime < 120 * 60 * 1000) {
                String s = StringDecoder.decode("");
                lastFetchTime = SystemClock.elapsedRealtime();
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1710127229274L) {
                    System.out.println(__et + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
                return;
            }
        }
        requestAdsOnce();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Clears fetching so that the next requestAdsOnce can start. Setting lastFetchTime to 0 makes
     * the next refreshIfStale, reached through shouldLoadAd, retry immediately.
     */
    private void onLoadError(VolleyError e) {
        long __st = System.currentTimeMillis();
        String str = StringDecoder.decode("");
        String str_1 = StringDecoder.decode("") + e.getMessage();
        fetching.set(false);
        lastFetchTime = 0;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * compareAndSet(false, true) lets exactly one caller start the load while the others return at
     * once. onAdLoaded or onLoadError lowers the flag again.
     */
    public void requestAdsOnce() {
        long __st = System.currentTimeMillis();
        if (fetching.compareAndSet(false, true)) {
            String str = StringDecoder.decode("");
            String str_1 = StringDecoder.decode("");
            StrategyLoader.getInstance().load((ad) -> onAdLoaded(ad), (e) -> onLoadError(e));
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * && binds tighter than ||, so the load restarts when the last load failed (0), or when the
     * last stamp is positive and more than 12 hours old. A value of -1, meaning never loaded, does
     * not start a load here. Example: a stamp of 1,000 at elapsedRealtime 43,201,001 triggers
     * requestAdsOnce.
     */
    public final void refreshIfStale() {
        long __st = System.currentTimeMillis();
        if (lastFetchTime == 0 || lastFetchTime > 0 && SystemClock.elapsedRealtime() - lastFetchTime > 12 * 60 * 60 * 1000) {
            String str = StringDecoder.decode("");
            String str_1 = StringDecoder.decode("");
            requestAdsOnce();
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
    }

    /**
     * Clears fetching, saves the loaded data to AdConfigCache and stamps lastFetchTime, which
     * holds off refreshIfStale for the next 12 hours.
     */
    private void onAdLoaded(AdData config) {
        long __st = System.currentTimeMillis();
        if (DebugConfig.isEnabled()) {
            String str = StringDecoder.decode("");
            String str_1 = StringDecoder.decode("") + StringConverter2.convert(config);
        }
        fetching.set(false);
        AdConfigCache.savePositionConfigData(config);
        lastFetchTime = SystemClock.elapsedRealtime();
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This and the following static accessors expose private state to the anonymous callbacks.
     * getAdSourceMap and getProductPositionMap return raw Map types, so their callers use
     * unchecked puts.
     */
    public static ReadWriteLock getLock(AdPositionManager manager) {
        long __st = System.currentTimeMillis();
        ReadWriteLock ret =  manager.lock;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ret;
    }

    public static Map getAdSourceMap(AdPositionManager manager) {
        long __st = System.currentTimeMillis();
        Map<String, String> ret =  manager.adSourceMap;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    public static Map getProductPositionMap(AdPositionManager manager) {
        long __st = System.currentTimeMillis();
        Map<String, String> ret =  manager.productPositionMap;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    public static AtomicBoolean getRequesting(AdPositionManager manager) {
        long __st = System.currentTimeMillis();
        AtomicBoolean ret =  manager.requesting;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ret;
    }

    public static AtomicBoolean getLoaded(AdPositionManager manager) {
        long __st = System.currentTimeMillis();
        AtomicBoolean ret =  manager.loaded;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    /**
     * Writes cacheTime on the given manager and returns the value that was passed in.
     */
    public static long setCacheTime(AdPositionManager manager, long cacheTime) {
        long __st = System.currentTimeMillis();
        manager.cacheTime = cacheTime;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1710127229274L) {
            System.out.println(__et + "ms)");
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return cacheTime;
    }

}
