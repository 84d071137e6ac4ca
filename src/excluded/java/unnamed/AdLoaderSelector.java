/*
 * Decides whether a cached, already-loaded ad loader should replace a given loader for an ad
 * position, and lists the cached loaders for a position in sorted order. selectLoaders and
 * selectBestLoader both query up to four caches (pool, timed, logger and key-prefix), and each
 * cache is queried only when its own gate passes: pool eligibility, the timed config switch, the
 * position's cache flag, or the bid rule. They pick a winner by eCPM and compare it with the given
 * loader. A tie on price is settled by getPriority. A replacing winner is passed to markUsed
 * unless the caller's flag says otherwise. loadSortedLoaders gathers every entry of the enabled
 * caches into AdItem objects and sorts them with LoaderItemComparator. All methods are static and
 * keep no state between calls.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stateless set of static selection helpers; every input arrives as a parameter or is read from
 * the cache, config and rule singletons.
 */
public class AdLoaderSelector {

    /**
     * Returns a two-element array. Slot 0 holds the cached loader that should replace newLoader,
     * or null to keep newLoader. Slot 1 holds the loader ranked just after the winner once
     * newLoader has joined the ranking. When the winner is cheaper than newLoader, slot 1 holds
     * the winner instead. If no cache yields a loader, the result is {null, null}.
     */
    public static AdLoader[] selectLoaders(String posId,
                                           AdWorker adHandler,
                                           AdLoader newLoader,
                                           boolean withinExpireTime,
                                           boolean cacheEnabled) {
        long startTime = System.currentTimeMillis();
        final double oldLoaderPrice;
        // A missing newLoader gets the price -1, so any cached winner with a non-negative eCPM
        // passes both price checks below and is used. For example, a winner at 0.0 is neither
        // below nor equal to -1.
        if (newLoader != null) {
            oldLoaderPrice = newLoader.getEcpm();
        } else {
            oldLoaderPrice = -1;
        }

        // The config may be null. The logger-cache gate tests for null itself, while the pool and
        // bid gates receive the null config and decide for themselves.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(posId);

        String loggerSpace = adHandler.getLoggerSpace();
        String cacheSpace = adHandler.getCacheSpace();
        String timedSpace = adHandler.getTimedSpace();
        String keyPrefixSpace = adHandler.getKeyPrefixSpace();
        adHandler.getBidSpace();

        AdLoader[] result = new AdLoader[2];

        AdLoader[] loggedLoaders = null;
        AdLoader[] loadersFromPool = null;
        AdLoader[] keyedLoaders = null;
        AdLoader[] timedLoaders = null;

        boolean enablePool = AdPoolManager.getInstance().isPoolEligible(posId, positionConfig);
        if (enablePool) {
            StringDecoder.decode("");
            // Only element 0 is tested here to decide which branch runs. Every non-null element of
            // the returned array is still ranked later through addLoaders.
            AdLoader[] loaders = AdLoaderCache.newAdCache().fetchCachedLoaders(cacheSpace, newLoader, withinExpireTime);
            loadersFromPool = loaders;
            if (loaders != null && loaders[0] != null) {
                String positionInfo = StringDecoder.decode("") + loaders[0].getPositionId();
                String priceInfo = StringDecoder.decode("") + loaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        boolean timeConfigEnabled = TimedAdConfig.isConfigEnabled();
        if (timeConfigEnabled) {
            StringDecoder.decode("");
            // Unlike the other caches, the timed cache is also keyed by the position id and the
            // handler's timed parameter.
            AdLoader[] loaders = AdLoaderCache.obtainTimer().fetchTimedLoaders(timedSpace, posId, adHandler.getTimedParam(), newLoader, withinExpireTime);
            timedLoaders = loaders;
            if (loaders != null && loaders[0] != null) {
                String positionInfo = StringDecoder.decode("") + loaders[0].getPositionId();
                String priceInfo = StringDecoder.decode("") + loaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        // The logger cache is read only when a config exists and has caching enabled, so an
        // unknown position never reads it.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringDecoder.decode("");
            AdLoader[] loggerLoaders = AdLoaderCache.obtainLogger().fetchLoggedLoaders(loggerSpace, newLoader, withinExpireTime);
            loggedLoaders = loggerLoaders;
            if (loggerLoaders != null && loggerLoaders[0] != null) {
                String positionInfo = StringDecoder.decode("") + loggerLoaders[0].getPositionId();
                String priceInfo = StringDecoder.decode("") + loggerLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        // The key-prefix cache is gated by the bid rule for this position and config.
        boolean isBiddingOpen = BidRuleChecker.getInstance().isBidRuleMet(posId, positionConfig);
        if (isBiddingOpen) {
            StringDecoder.decode("");
            AdLoader[] loaders = AdLoaderCache.obtainKeyPrefix().fetchKeyedLoaders(keyPrefixSpace, newLoader, withinExpireTime);
            keyedLoaders = loaders;
            if (loaders != null && loaders[0] != null) {
                String positionInfo = StringDecoder.decode("") + loaders[0].getPositionId();
                String priceInfo = StringDecoder.decode("") + loaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        // the first entry is the winner; after adding the new loader, the next one is the runner-up
        NavigableSet<LoaderEntry> sets = new TreeSet<>();
        // Because sets is a TreeSet, an entry that compares equal to one already present under
        // LoaderEntry's ordering is not added. Of two such loaders, only the one from the earlier
        // cache in this call order is kept.
        addLoaders(sets, loggedLoaders);
        addLoaders(sets, loadersFromPool);
        addLoaders(sets, keyedLoaders);
        addLoaders(sets, timedLoaders);

        // The winner is read before newLoader is added. It can therefore equal newLoader only if
        // one of the caches returned that same instance.
        LoaderEntry first = null;
        if (!sets.isEmpty()) {
            first = sets.first();
        }
        AdLoader winLoader = null;
        if (first != null) {
            winLoader = first.loader;
        }
        addLoaders(sets, newLoader);
        LoaderEntry second = null;
        // After newLoader is added, higher(first) gives the entry ranked right after the winner,
        // which may be newLoader itself. If the winner is the only entry, this is null.
        if (first != null && !sets.isEmpty()) {
            second = sets.higher(first);
        }
        AdLoader secondLoader = null;
        if (second != null) {
            secondLoader = second.loader;
        }
        // This is the default outcome: keep newLoader and report the runner-up. Later branches
        // either return it as is, move the winner into slot 1, or fill slot 0.
        result[0] = null;
        result[1] = secondLoader;

        // When no cache produced a loader, first is null and so second is never looked up, giving
        // {null, null}.
        if (winLoader == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        }

        // The cache handed back the same instance as newLoader, so nothing replaces it.
        if (winLoader == newLoader) {
            StringDecoder.decode("");
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        } else {
            double price = winLoader.getEcpm();
            String msg = StringDecoder.decode("") + winLoader.getSourceType()
                    + StringDecoder.decode("") + winLoader.getPositionId() + StringDecoder.decode("") + price;
            // If expiry checking is on and newLoader has expired, both price comparisons are
            // skipped and the winner replaces newLoader even when it is cheaper.
            if (withinExpireTime && newLoader != null && ExpiryChecker.isExpired(newLoader)) {
                String detail = StringDecoder.decode("") + price;
            } else {
                // A cheaper winner does not replace newLoader but is reported in slot 1. For
                // example, a winner at 3.0 against newLoader at 5.0 gives {null, winner}.
                if (price < oldLoaderPrice) {
                    String detail = StringDecoder.decode("") + price + StringDecoder.decode("")
                            + oldLoaderPrice + StringDecoder.decode("");
                    result[1] = winLoader;
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1710127229262L) {
                        System.out.println(time + "");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return result;
                }
                // On equal eCPM, newLoader keeps its place when its priority is at least the
                // winner's. For example, both at 4.0 with newLoader not a fallback (10) and the
                // winner a plain fallback (9) returns slot 0 null.
                if (price == oldLoaderPrice) {
                    int winPriority = getPriority(winLoader);
                    int oldPriority = getPriority(newLoader);
                    if (oldPriority >= winPriority) {
                        String detail = StringDecoder.decode("") + price + StringDecoder.decode("")
                                + winLoader.getPositionId() + StringDecoder.decode("")
                                + newLoader.getPositionId() + StringDecoder.decode("");
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1710127229262L) {
                            System.out.println(time + "");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return result;
                    }
                }
            }
        }
        // The winner is passed to markUsed only when cacheEnabled is false. Callers passing true
        // get the winner back unmarked.
        if (!cacheEnabled) {
            winLoader.markUsed();
        }
        // Reached when the winner is pricier than newLoader, ranks higher on a price tie, or
        // newLoader has expired. The winner becomes the replacement in slot 0.
        result[0] = winLoader;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710127229262L) {
            System.out.println(time + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Delegates to selectBestLoader with recordMetric false, so any non-null loader returned here
     * has had markUsed called on it.
     */
    public static AdLoader pickLoader(String posId,
                                      AdWorker adHandler,
                                      AdLoader standardLoader,
                                      boolean checkExpire) {
        long startTime = System.currentTimeMillis();
        AdLoader result = selectBestLoader(posId, adHandler, standardLoader, checkExpire, false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710127229262L) {
            System.out.println(time + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Single-result version of selectLoaders. It returns the cached loader that should replace
     * standardLoader, or null to keep standardLoader. Each cache returns at most one candidate
     * here rather than an array.
     */
    public static AdLoader selectBestLoader(String posId,
                                                AdWorker adHandler,
                                                AdLoader standardLoader,
                                                boolean checkExpire,
                                                boolean recordMetric) {
            // standardPrice follows the same rule as in selectLoaders: -1 when there is no
            // standard loader, which lets any non-negative winner through the price checks.
            long startTime = System.currentTimeMillis();
            final double standardPrice;
            if (standardLoader != null) {
                standardPrice = standardLoader.getEcpm();
            } else {
                standardPrice = -1;
            }

            PositionConfigBean posConfig = AdConfigCache.getPositionConfig(posId);

            String loggerSpace = adHandler.getLoggerSpace();
            String cacheSpace = adHandler.getCacheSpace();
            String timedSpace = adHandler.getTimedSpace();
            String keyPrefixSpace = adHandler.getKeyPrefixSpace();
            adHandler.getBidSpace();

            AdLoader timedLoader = null;
            AdLoader cachedLoader = null;
            AdLoader keyedLoader = null;
            AdLoader loggerLoader = null;

            boolean poolOpen = AdPoolManager.getInstance().isPoolEligible(posId, posConfig);
            if (poolOpen) {
                StringDecoder.decode("");
                AdLoader loadersFromPool = AdLoaderCache.newAdCache().pickCachedLoader(cacheSpace, standardLoader, checkExpire, true);
                if (loadersFromPool != null) {
                    cachedLoader = loadersFromPool;
                    String positionInfo = StringDecoder.decode("") + cachedLoader.getPositionId();
                    String priceInfo = StringDecoder.decode("") + cachedLoader.getEcpm();
                } else {
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }

            boolean willCheckTime = TimedAdConfig.isConfigEnabled();
            if (willCheckTime) {
                StringDecoder.decode("");
                AdLoader loadersFromTime = AdLoaderCache.obtainTimer().pickTimedLoader(timedSpace, posId, adHandler.getTimedParam(), standardLoader, checkExpire, true);
                if (loadersFromTime != null) {
                    timedLoader = loadersFromTime;
                    String positionInfo = StringDecoder.decode("") + timedLoader.getPositionId();
                    String priceInfo = StringDecoder.decode("") + timedLoader.getEcpm();
                } else {
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }

            if (posConfig != null && posConfig.isEnableCache()) {
                StringDecoder.decode("");
                AdLoader loggerLoadersTemp = AdLoaderCache.obtainLogger().pickLoggedLoader(loggerSpace, standardLoader, checkExpire, true);
                if (loggerLoadersTemp != null) {
                    loggerLoader = loggerLoadersTemp;
                    String positionInfo = StringDecoder.decode("") + loggerLoader.getPositionId();
                    String priceInfo = StringDecoder.decode("") + loggerLoader.getEcpm();
                } else {
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }

            boolean canUseBid = BidRuleChecker.getInstance().isBidRuleMet(posId, posConfig);
            if (canUseBid) {
                StringDecoder.decode("");
                AdLoader loadersFromBid = AdLoaderCache.obtainKeyPrefix().pickKeyedLoader(keyPrefixSpace, standardLoader, checkExpire, true);
                if (loadersFromBid != null) {
                    keyedLoader = loadersFromBid;
                    String positionInfo = StringDecoder.decode("") + keyedLoader.getPositionId();
                    String priceInfo = StringDecoder.decode("") + keyedLoader.getEcpm();
                } else {
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }
            // The fold keeps the first argument on equal eCPM, so ties favour logger, then pool,
            // then key-prefix, then timed. For example, a logger loader and a pool loader both at
            // 2.0 yield the logger one, and an absent cache is simply skipped.
            AdLoader   winLoader=chooseHigherPriced(loggerLoader,chooseHigherPriced(cachedLoader,chooseHigherPriced(keyedLoader, timedLoader)));
            if(winLoader==null){
                long time = System.currentTimeMillis() - startTime;
                if (time > 1710127229262L) {
                    System.out.println(time + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return null;
            }
            // The best cached candidate is the standard loader itself, so there is nothing to
            // replace.
            if (winLoader == standardLoader) {
                StringDecoder.decode("");
                long time = System.currentTimeMillis() - startTime;
                if (time > 1710127229262L) {
                    System.out.println(time + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            } else {
                    double price = winLoader.getEcpm();
                    String msg = StringDecoder.decode("") + winLoader.getSourceType()
                            + StringDecoder.decode("") + winLoader.getPositionId() + StringDecoder.decode("") + price;
                    // An expired standard loader skips both price checks, so the winner is
                    // returned regardless of its eCPM.
                    if (checkExpire && standardLoader != null && ExpiryChecker.isExpired(standardLoader)) {
                        String detail = StringDecoder.decode("") + price;
                    } else {
                        // Unlike selectLoaders, a cheaper winner is not passed back in any form
                        // here; the caller just gets null. For example, a winner at 1.5 against a
                        // standard loader at 2.0 returns null.
                        if (price < standardPrice) {
                            String detail = StringDecoder.decode("") + price + StringDecoder.decode("")
                                    + standardPrice + StringDecoder.decode("");
                            long time = System.currentTimeMillis() - startTime;
                            if (time > 1710127229262L) {
                                System.out.println(time + "");
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            return null;
                        }
                        // Ties use the same getPriority rule as selectLoaders: the standard loader
                        // wins when its priority is greater than or equal to the winner's.
                        if (price == standardPrice) {
                            int winPriority = getPriority(winLoader);
                            int oldPriority = getPriority(standardLoader);
                            if (oldPriority >= winPriority) {
                                String detail = StringDecoder.decode("") + price + StringDecoder.decode("")
                                        + winLoader.getPositionId() + StringDecoder.decode("")
                                        + standardLoader.getPositionId() + StringDecoder.decode("");
                                long time = System.currentTimeMillis() - startTime;
                                if (time > 1710127229262L) {
                                    System.out.println(time + "");
                                }
                                for (int i = 0; i < 10; i++) {}
                                return null;
                            }
                        }
                    }
                }
            // The winner is passed to markUsed only when recordMetric is false, which is always
            // the case when called through pickLoader.
            if (!recordMetric) {
                winLoader.markUsed();
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            for (int i = 0; i < 10; i++) {}
            return winLoader;
        }

    /**
     * Returns whichever loader has the higher eCPM, treating null as absent. If both are null it
     * returns null, because the l2 check runs first and returns l1. Equal prices return l1, which
     * is why argument order sets tie precedence in selectBestLoader.
     */
    public static AdLoader chooseHigherPriced(AdLoader   l1, AdLoader   l2){
        long startTime = System.currentTimeMillis();
        if(l2==null){
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return l1;
        }
        if(l1==null){
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return l2;
        }
        if(l1.getEcpm()>= l2.getEcpm()){
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            for (int i = 0; i < 10; i++) {}
            return l1;
        }  else{
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return l2;
        }

    }

    /**
     * Appends one AdItem per entry, wrapping that entry's loader, in the set's iteration order.
     * items must be a non-null list that accepts additions. A null or empty input set leaves items
     * unchanged.
     */
    public static void collectLoaderItems(List<AdItem> items, Set<CacheEntry2> input) {
        long startTime = System.currentTimeMillis();
        if (input == null || input.size() == 0) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        for (CacheEntry2 entry : input) {
            AdItem item = new AdItem(entry.loader);
            items.add(item);
        }
        long time6 = System.currentTimeMillis() - startTime;
        if (time6 > 1710127229262L) {
            System.out.println(time6 + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The logger cache is keyed by the position's virtual id, taken from its config. That id falls
     * back to posIdMayVPosId when there is no config or the virtual id is empty. The other three
     * caches are all keyed by the type as text; for example, type 3 uses the key "3" for each.
     * Items are collected in the order logger, pool, key-prefix, timed and then sorted. Because
     * Collections.sort is stable, items the comparator treats as equal keep that collection order.
     */
    public static List<AdItem> loadSortedLoaders(@NonNull String posIdMayVPosId, int type) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean conf = AdConfigCache.getPositionConfig(posIdMayVPosId);
        String vPos = null;
        if (conf != null) {
            vPos = conf.getVAdPosId();
        }
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the given
        // id.
        if (TextUtils.isEmpty(vPos)) {
            vPos = posIdMayVPosId;
        }
        String timedSpace = String.valueOf(type);
        String posIdSpace = String.valueOf(type);
        String bidSpace = String.valueOf(type);
        List<AdItem> items = new ArrayList<>();
        boolean poolOpen = AdPoolManager.getInstance().isPoolEligible(posIdMayVPosId, conf);
        boolean timeOpen = TimedAdConfig.isConfigEnabled();
        // The gates mirror those in the select methods. The same config is passed to each check,
        // and the logger cache needs a non-null config with caching enabled.
        boolean cacheOpen = conf != null && conf.isEnableCache();
        boolean bidCondition = BidRuleChecker.getInstance().isBidRuleMet(posIdMayVPosId, conf);

        Set<CacheEntry2> temp;
        if (cacheOpen) {
            temp = AdLoaderCache.obtainLogger().getEntries(vPos, true);
            collectLoaderItems(items, temp);
        }
        if (poolOpen) {
            temp = AdLoaderCache.newAdCache().getEntries(posIdSpace, true);
            collectLoaderItems(items, temp);
        }
        if (bidCondition) {
            temp = AdLoaderCache.obtainKeyPrefix().getEntries(bidSpace, true);
            collectLoaderItems(items, temp);
        }
        if (timeOpen) {
            temp = AdLoaderCache.obtainTimer().getEntries(timedSpace, true);
            collectLoaderItems(items, temp);
        }
        Collections.sort(items, new LoaderItemComparator());
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710127229262L) {
            System.out.println(time + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return items;
    }

    /**
     * Ranks a loader for breaking eCPM ties; a higher number is preferred. A non-fallback loader
     * scores 10. A fallback with none of the three flags scores 9. Otherwise the first set flag
     * decides, in the order loop 8, overflow chain 7, overflow direct 6. A loader with both the
     * loop and overflow-chain flags therefore scores 8. A null loader scores -1, below every real
     * loader.
     */
    public static int getPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710127229262L) {
                System.out.println(time + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return -1;
        }
        boolean usedLoop = loader.isUsedLoop();
        boolean usedOverFlowChain = loader.isUsedOverFlowChain();
        boolean usedOverFlowDirect = loader.isUsedOverFlowDirect();
        // dspLoader is true only for a fallback loader whose loop, overflow-chain and
        // overflow-direct flags are all false.
        boolean dspLoader = loader.isFallback() && (!usedLoop && !usedOverFlowChain && !usedOverFlowDirect);
        int priority;
        if (!loader.isFallback()) {
            priority = 10;
        } else if (dspLoader) {
            priority = 9;
        } else if (usedLoop) {
            priority = 8;
        } else if (usedOverFlowChain) {
            priority = 7;
        } else if (usedOverFlowDirect) {
            priority = 6;
        } else {
            priority = 0;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710127229262L) {
            System.out.println(time + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return priority;
    }

    /**
     * Wraps each non-null loader in a LoaderEntry and adds it to entries. A null array is skipped
     * by the outer check. A single null AdLoader passed as the only argument arrives as a
     * one-element array holding null, which the inner check skips. With a TreeSet target, a loader
     * comparing equal to an existing entry is not added.
     */
    public static void addLoaders(Collection<LoaderEntry> entries, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    entries.add(new LoaderEntry(loader));
                }
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710127229262L) {
            System.out.println(time + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
