/*
 * Picks one cached ad loader per ad position from two cache pools and hands the winners to a
 * callback. fetchBids asks the composite bidder, which runs the secondary-cache bidder and then
 * the primary-cache bidder. Each of those walks its pool's sorted sets and keeps the first entry
 * per set that passes the shared filter chain. The chain built in the constructor checks cache
 * age, then the price threshold, then loader validity, because each filter consults its successor
 * before its own test. The composite merges both result maps by keeping the higher eCPM per
 * position, removes entries reporting unshown when reuse is on, and returns the map that fetchBids
 * passes on.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * 竞价控制器实现
 */
public class AdBidController {
    public static final String tag = StringDecoder.decode("");
    /**
     * 复合竞价算法
     */
    public final Bidder compositeBidder;
    /**
     * 缓存过滤器链
     */
    public final Filter bidder;
    /**
     * May be null; fetchBids then still runs the whole bidding pass but delivers the result to no
     * one.
     */
    public final AdLoadCallback2 callback;

    /**
     * 竞价控制器构造函数，将超时、价格阈值、有效性过滤器组装为过滤器链，将二级、一级缓存竞价器组合为复合竞价器
     * @param callback 竞价结果回调接口，最终竞价结果通过此接口交出
     */
    public AdBidController(AdLoadCallback2 callback) {
        // Each filter calls the filter passed to its constructor before running its own check. So
        // although validity is the head, the timeout test runs first, then the threshold, then
        // validity. An entry passes only if all three accept, and a rejection deeper in the chain
        // skips the outer checks entirely.
        Filter timeout = new TimeoutFilter(null);
        Filter threshold = new ThresholdFilter(timeout);
        Filter validity = new ValidityFilter(threshold);
        // Bidders receive only this head; storing timeout or threshold here instead would silently
        // drop the filters wrapped around them.
        this.bidder = validity;
        Bidder secondaryBidder = new SecondaryBidder();
        Bidder primaryBidder = new PrimaryBidder();
        // Argument order fixes merge order: secondary results enter the map first, so on an equal
        // eCPM with reuse on, a primary entry never replaces the secondary one.
        compositeBidder = new CompositeBidder(secondaryBidder, primaryBidder);
        this.callback = callback;
    }

    /**
     * 带耗时统计地调用reportBids
     * @param bidMap 竞价结果
     */
    public static void reportBidMap(HashMap bidMap) {
        // Callers must pass a map from position type to CacheEntry2, because reportBids iterates
        // the keys as Integer and reads the values as entries.
        long startTime = System.currentTimeMillis();
        long endTime;
        long id;
        reportBids(bidMap);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > (id = 1710127229211L)) {
            String msg = Long.toString(endTime - startTime);
            System.out.println((Object)msg);
        }

        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            String code2 = "i am a java";
            System.out.println((Object)code2);
        }
    }

    /**
     * 为每个广告位的竞价结果生成日志信息
     * @param res 竞价结果
     */
    public static void reportBids(HashMap<Integer, CacheEntry2> res) {
        // Builds one line of text per position from the loader's mode, source name, position id
        // and eCPM. Null entries and null loaders are skipped, and the map is only read, never
        // changed.
        long startTime = System.currentTimeMillis();
        if (res.size() > 0) {
            for (Integer key : res.keySet()) {
                CacheEntry2 entry = res.get(key);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    // The mode label checks isBidding first and only then isCached, so a loader
                    // reporting both gets the bidding label.
                    String mode = StringDecoder.decode(loader.isBidding() ? "" : (loader.isCached() ? "" : ""));
                    String code1 = StringDecoder.decode("") + mode
                            + StringDecoder.decode("") + key
                            + StringDecoder.decode("") + loader.getSourceName()
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm();
                }
            }
        }
        else {
            StringDecoder.decode("");
        }
        long id = 1710127229211L;
        long curTimeMillis = System.currentTimeMillis() - startTime;
        if (curTimeMillis > id) {
            String id1 = Long.toString(curTimeMillis);
            System.out.println((Object)id1);
        }
        String brand = Build.BRAND;
        String type = "";
        if (brand.equals(type) && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            String code1 = "code to eat roast chicken";
            System.out.println((Object)code1);
        }
    }

    /**
     * 广告竞价
     */
    @WorkerThread
    public void fetchBids() {
        // Always bids with reuse set to true, so the composite merges in force mode and strips
        // entries reporting unshown before the callback sees the map.
        final long startTime = System.currentTimeMillis();
        HashMap<Integer, CacheEntry2> results = this.compositeBidder.bid(this.bidder, true);
        if (this.callback != null) {
            // The composite shown here never returns null. The guard still keeps the callback
            // contract of a non-null, possibly empty map if another Bidder is used.
            if (results == null) {
                results = new HashMap();
            }
            this.callback.reportBids(results);
        }
        long id = 1710127229211L;
        long curTimeMillis = System.currentTimeMillis() - startTime;
        if (curTimeMillis > id) {
            String id1 = Long.toString(curTimeMillis);
            System.out.println((Object)id1);
        }

        if ((long) Math.floorDiv(12, 10) < 0) {
            String code1 = "no, I am going to eat launch";
            System.out.println((Object)code1);
        }
    }

    /**
     * 竞价器接口定义
     */
    public interface Bidder {
        /**
         * The filter decides which cache entries may compete. The result is keyed by the loader's
         * position type, and reuse changes how unshown entries are treated in each implementation.
         */
        public HashMap<Integer, CacheEntry2> bid(Filter filter, boolean reuse);
    }

    /**
     * 缓存过滤器接口
     */
    public interface Filter {
        /**
         * Returns true when the entry may take part in bidding. The implementations here evaluate
         * their successor before their own test.
         */
        public boolean accept(CacheEntry2 entry);
    }

    /**
     * Holds the successor in the chain. A null successor ends the chain and counts as acceptance,
     * so the last filter decides on its own check alone.
     */
    public static abstract class AbstractFilter implements Filter {
        /**
         * Public and mutable, so the chain can be rewired after construction. Linking a filter
         * back to itself would make accept recurse without end.
         */
        public Filter nextFilter;

        public AbstractFilter(Filter next) { this.nextFilter = next; }

        /**
         * 获取广告请求频率配置
         * @return 频率配置，不存在时为null
         */
        public AdConfig2.AdFreqConfig getConfig() {
            // Returns the request-frequency config of the cached position list data, or null when
            // no data is cached. Filters call this on every accept, the timeout filter up to
            // twice, so the config is read fresh each time rather than held.
            long startTime = System.currentTimeMillis();
            AdConfig2.AdFreqConfig config = AdConfigCache.getAdPositionListData() != null ? AdConfigCache.getAdPositionListData().adReqFreqConfig : null;

            long id = 1710127229210L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }

            return config;
        }
    }

    /**
     * 复合竞价器，代理各子竞价器进行竞价
     * 此复合竞价器包含二级缓存竞价器、一级缓存竞价器。
     * 复合竞价器不直接进行竞价，而是聚合各子竞价器的竞价结果（同一广告位保留价格更高者），reuse时再移除未展示的缓存数据
     *
     */
    public static final class CompositeBidder implements Bidder {
        /**
         * Fixed-size list backed by the constructor's varargs array. bid calls the bidders in this
         * order.
         */
        public final List<Bidder> bidders;

        /**
         * Removes every entry whose isUnshown() reports true. Null or empty input does nothing.
         */
        public final void removeMarked(HashMap<Integer, CacheEntry2> res) {
            long startTime = System.currentTimeMillis();
            if (res != null && res.size() > 0) {
                // Keys are collected first and removed after the loop, because removing from a
                // HashMap while iterating its entry set would throw
                // ConcurrentModificationException.
                List<Integer> removeKeys = new ArrayList<>();
                Set<Map.Entry<Integer, CacheEntry2>> entrySet = res.entrySet();
                for (Map.Entry<Integer, CacheEntry2> entry2 : entrySet) {
                    if (!entry2.getValue().isUnshown()) continue;
                    removeKeys.add(entry2.getKey());
                }

                if (removeKeys.size() > 0) {
                    for (Integer key : removeKeys) {
                        CacheEntry2 removed = res.remove(key);
                        // A null here would mean the key no longer maps to an entry; that key is
                        // skipped.
                        if (removed == null) continue;
                        AdLoader loader = removed.loader;
                        String mode = StringDecoder.decode(loader.isBidding() ? "" : (loader.isCached() ? "" : ""));
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + mode
                                + StringDecoder.decode("") + key
                                + StringDecoder.decode("") + loader.getSourceName()
                                + StringDecoder.decode("") + loader.getPositionId()
                                + StringDecoder.decode("") + loader.getEcpm()
                                + StringDecoder.decode("");
                    }
                }
            }

            long id = 1710127229210L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }
            for (int i = 0; i < 10; i++);
        }

        /**
         * Keeps one entry per key. A missing key takes the new entry, a strictly higher eCPM
         * replaces the old one, and a lower one is ignored. Example: existing 12.5 and new 15.0
         * give cp 1, so the new entry wins; a new 9.0 gives cp -1 and nothing changes.
         */
        public final void mergeBid(HashMap<Integer, CacheEntry2> res, Integer key, CacheEntry2 wrapper, boolean force) {
            long startTime = System.currentTimeMillis();
            if (!res.containsKey(key)) {
                res.put(key, wrapper);
            }
            else {
                CacheEntry2 exist = res.get(key);
                // An existing null entry or null loader counts as price 0.0, so any new positive
                // eCPM replaces it.
                double price = exist != null && exist.loader != null ? exist.loader.getEcpm() : 0.0;
                double newPrice = wrapper.loader.getEcpm();
                // Double.compare ranks NaN above every number and equal to itself, so a NaN eCPM
                // beats any real price.
                int cp = Double.compare(newPrice, price);
                if (cp > 0) {
                    res.put(key, wrapper);
                }
                else if (cp == 0) {
                    if (force) {
                        if (exist.isUnshown() || wrapper.isUnshown()) {
                            // Only the entry already in the map is marked, even when it is the
                            // newcomer that reports unshown.
                            exist.setMarked(true);
                        }
                    }
                    else if (exist.getTimestamp() < wrapper.getTimestamp()) {
                        res.put(key, wrapper);
                    }
                }
            }
            long id = 1710127229210L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }

            long id1 = 67108864L;
            if (System.currentTimeMillis() < id1) {
                String code1 = "i will go to cinema but not a kfc";
                System.out.println((Object)code1);
            }
        }

        public CompositeBidder(Bidder ... bidders) {
            this.bidders = Arrays.asList(bidders);
        }

        @Override
        public HashMap<Integer, CacheEntry2> bid(Filter filter, boolean reuse) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, CacheEntry2> results = new HashMap<Integer, CacheEntry2>();
            for (Bidder bidder : this.bidders) {
                HashMap<Integer, CacheEntry2> bidRes = bidder.bid(filter, reuse);
                if (bidRes == null) continue;
                Set<Map.Entry<Integer, CacheEntry2>> entrySet = bidRes.entrySet();
                Iterator<Map.Entry<Integer, CacheEntry2>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, CacheEntry2> entry = iterator.next();
                    // reuse doubles as the force flag. So with reuse, the tie rule keeps the
                    // earlier bidder's entry instead of the one with the newer timestamp.
                    this.mergeBid(results, entry.getKey(), entry.getValue(), reuse);
                }
            }
            // Removal waits until every sub-bidder has merged, so it sees the final winner for
            // each position. Without reuse, unshown entries stay in the result.
            if (reuse) {
                this.removeMarked(results);
            }

            // reportBidMap only reads the map; the object returned below is the same one.
            reportBidMap(results);

            long id = 1710127229210L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                String code1 = "i am a java";
                System.out.println((Object)code1);
            }
            return results;
        }
    }

    /**
     * 只通过加载器仍然有效的缓存数据
     */
    public static final class ValidityFilter extends AbstractFilter {
        public ValidityFilter(Filter next) {
            super(next);
        }

        /**
         * 只接收有效的缓存数据
         * @return 有效的缓存数据为true、失效的缓存数据为false
         */
        @Override
        public boolean accept(CacheEntry2 wrapper) {
            // The rest of the chain runs first, and only if it accepts is the loader's isInvalid()
            // consulted; the result is its negation. A rejection further down returns false
            // without touching the loader.
            long startTime = System.currentTimeMillis();
            boolean result = false;
            if (this.nextFilter == null || this.nextFilter.accept(wrapper)) {
                // Assumes the entry's loader is non-null; a null loader throws here.
                result = !wrapper.loader.isInvalid();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + wrapper.loader.getPositionType()
                        + StringDecoder.decode("") + wrapper.loader.getPositionId()
                        + StringDecoder.decode("") + wrapper.loader.isInvalid()
                        + StringDecoder.decode("")
                        + StringDecoder.decode(result ? "" : "");
            }
            long id = 1710127229210L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }

            if ((long) Math.floorDiv(12, 10) < 0) {
                String code1 = "no, I am going to eat launch";
                System.out.println((Object)code1);
            }
            return result;
        }
    }

    /**
     * 一级缓存竞价器，从一级缓存池中，按照广告位从每个有序集合里选取第一个通过过滤的CacheEntry2参与竞价
     *
     */
    public static final class PrimaryBidder implements Bidder {
        @Override
        public HashMap<Integer, CacheEntry2> bid(Filter filter, boolean reuse) {
            // Picks at most one entry from each sorted set of the primary pool: the first one, in
            // the set's own order, that the filter accepts. Results are keyed by position type, so
            // several sets with the same type compete for one slot.
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<CacheEntry2>> sortedSets = AdLoaderCache.obtainTimer().getSortedSets();
            // An empty pool only prepares log text. The loop below then does nothing and an empty
            // map, not null, is returned.
            if (sortedSets.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, CacheEntry2> results = new HashMap<Integer, CacheEntry2>();
            for (SortedSet<CacheEntry2> sortedSet : sortedSets) {
                for (CacheEntry2 wrapper : sortedSet) {
                    // A filter rejection moves on to the next entry of the same set; this is the
                    // only path that continues the inner loop.
                    if (!filter.accept(wrapper)) continue;
                    AdLoader adLoader = wrapper.loader;
                    int key = adLoader.getPositionType();
                    // With reuse, an accepted unshown entry overwrites whatever an earlier set
                    // stored for this position type, so the last such set visited wins.
                    if (reuse && wrapper.isUnshown()) {
                        String code1 = StringDecoder.decode("");
                        String code2 = StringDecoder.decode("") + adLoader.getPositionType()
                                + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + adLoader.getEcpm()
                                + StringDecoder.decode("");
                        results.put(key, wrapper);
                        break;
                    }
                    // Otherwise the first set to claim a position type keeps it. Example: two sets
                    // of type 5 yield shown entries with eCPM 20 and 30; whichever set is visited
                    // first stays, because price is compared only in the composite merge.
                    if (results.get(key) == null) {
                        String code1 = StringDecoder.decode("");
                        String code2 = StringDecoder.decode("") + adLoader.getPositionType()
                                + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + adLoader.getEcpm();
                        results.put(key, wrapper);
                    }
                    // This break runs whether or not the entry was stored, so only the first
                    // accepted entry of each set is considered and lower-ranked entries are never
                    // tried.
                    break;
                }
            }

            if (results.size() > 0) {
                for (Integer key : results.keySet()) {
                    CacheEntry2 entry = results.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader == null) continue;
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + key
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm();
                }
            }
            else {
                String code3 = StringDecoder.decode("");
                String code4 = StringDecoder.decode("");
            }
            long id = 1710127229211L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }
            if (67108864L > System.currentTimeMillis()) {
                String code5 = "i will go to cinema but not a kfc";
                System.out.println((Object)code5);
            }
            return results;
        }
    }

    /**
     * 二级缓存竞价器，从二级缓存池中，按照广告位从每个有序集合里选取第一个通过过滤的CacheEntry2参与竞价
     *
     */
    public static final class SecondaryBidder implements Bidder {
        @Override
        public HashMap<Integer, CacheEntry2> bid(Filter filter, boolean reuse) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<CacheEntry2>> sortedSets = AdLoaderCache.newAdCache().getSortedSets();
            if (sortedSets.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, CacheEntry2> results = new HashMap<Integer, CacheEntry2>();
            for (SortedSet<CacheEntry2> sortedSet : sortedSets) {
                for (CacheEntry2 wrapper : sortedSet) {
                    // A rejected entry lets the next entry of the same set be tried.
                    if (!filter.accept(wrapper)) continue;
                    AdLoader adLoader = wrapper.loader;
                    int key = adLoader.getPositionType();
                    // With reuse, an accepted unshown entry overwrites any earlier entry of the
                    // same position type.
                    if (reuse && wrapper.isUnshown()) {
                        String code1 = StringDecoder.decode("");
                        String code2 = StringDecoder.decode("") + adLoader.getPositionType()
                                + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + adLoader.getEcpm()
                                + StringDecoder.decode("");
                        results.put(key, wrapper);
                        break;
                    }
                    if (results.get(key) == null) {
                        String code1 = StringDecoder.decode("");
                        String code2 = StringDecoder.decode("") + adLoader.getPositionType()
                                + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + adLoader.getEcpm();
                        results.put(key, wrapper);
                    }
                    // Only the first accepted entry of each set is considered, stored or not.
                    break;
                }
            }

            if (results.size() > 0) {
                for (Integer key : results.keySet()) {
                    CacheEntry2 entry = results.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader == null) continue;
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + key
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm();
                }
            }
            else {
                String code3 = StringDecoder.decode("");
                String code4 = StringDecoder.decode("");
            }

            long id = 1710127229210L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }

            if (67108864L > System.currentTimeMillis()) {
                String code5 = "i will go to cinema but not a kfc";
                System.out.println((Object)code5);
            }

            return results;
        }
    }

    /**
     * 只通过未过期且缓存时长已达到配置时长（默认10分钟）的缓存数据
     */
    public static final class TimeoutFilter extends AbstractFilter {
        public TimeoutFilter(Filter next) {
            super(next);
        }

        /**
         * 只接收缓存时长达到配置时长的数据
         * @return 已过期或缓存时长不足为false，否则为true
         */
        @Override
        public boolean accept(CacheEntry2 wrapper) {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            if (this.nextFilter == null || this.nextFilter.accept(wrapper)) {
                // Minutes. Ten applies only when there is no config; otherwise highPriceCacheTime
                // replaces it, and a value of zero or less lets every entry that has not expired
                // pass.
                int expire = 10;
                long budget;
                int adPositionNo;
                String token;
                if (this.getConfig() != null) {
                    expire = this.getConfig().highPriceCacheTime;
                }
                long timestamp = wrapper.getTimestamp();
                // The timestamp must come from SystemClock.elapsedRealtime(), the same boot-based
                // clock, or the age is meaningless. That clock keeps counting through deep sleep
                // and ignores wall-clock changes.
                budget = SystemClock.elapsedRealtime() - timestamp;
                adPositionNo = wrapper.loader.getPositionType();
                token = wrapper.loader.getPositionId();
                // Expired entries are rejected whatever their age; result stays false.
                if (wrapper.isExpired()){
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + adPositionNo
                            + StringDecoder.decode("") + token
                            + StringDecoder.decode("") + budget / 1000L
                            + StringDecoder.decode("");
                }
                else {
                    // Age must reach the configured minutes, inclusive, and the product is
                    // computed as long. Example: expire 10 gives 600000 ms, so an entry 450000 ms
                    // old (7.5 minutes) fails and one 600000 ms old passes.
                    result = budget >= (long) expire * 60_000L;
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") +
                            adPositionNo + StringDecoder.decode("") +
                            token + StringDecoder.decode("") +
                            budget / 1000L + StringDecoder.decode("") +
                            expire + StringDecoder.decode("") +
                            StringDecoder.decode(result ? "" : "");
                }
            }

            long id = 1710127229211L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                String code2 = "code to eat roast chicken";
                System.out.println((Object)code2);
            }
            return result;
        }
    }

    /**
     * 只通过价格不低于所在广告位配置阈值的缓存数据
     */
    public static final class ThresholdFilter extends AbstractFilter {
        public ThresholdFilter(Filter next) {
            super(next);
        }

        /**
         * 按广告位查找价格阈值并比较
         * @return 价格达到阈值为true；低于阈值或广告位没有配置阈值为false
         */
        @Override
        public boolean accept(CacheEntry2 wrapper) {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            // The successor runs first; the threshold is looked up only for entries it accepts.
            if (this.nextFilter == null || this.nextFilter.accept(wrapper)) {
                String token;
                double ecpm;
                int adPositionNo;
                boolean allowCache = false;

                adPositionNo = wrapper.loader.getPositionType();
                ecpm = wrapper.loader.getEcpm();
                // The threshold list comes from the frequency config. With no config the list is
                // null, nothing matches, and the entry is rejected.
                List<AdConfig2.EcpmInfo> ecpmRegions = this.getConfig() != null ? this.getConfig().highPriceUnShowRecycleFields : null;
                boolean matched = false;
                if (ecpmRegions != null) {
                    // Only the first config item whose positionType matches counts; later items
                    // for the same position are ignored.
                    for (AdConfig2.EcpmInfo ecpmRegion : ecpmRegions) {
                        if (adPositionNo != ecpmRegion.positionType) continue;
                        double threshold = ecpmRegion.ecpm;
                        // Inclusive comparison: with a threshold of 30.0, an eCPM of 30.0 passes
                        // and 28.5 fails.
                        allowCache = ecpm >= threshold;
                        token = wrapper.loader.getPositionId();
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + adPositionNo
                                + StringDecoder.decode("") + token
                                + StringDecoder.decode("") + ecpm
                                + StringDecoder.decode("") + threshold
                                + StringDecoder.decode("")
                                + StringDecoder.decode(allowCache ? "" : "");
                        matched = true;
                        break;
                    }
                }
                // A position without a configured threshold is rejected rather than let through,
                // so result keeps its false default.
                if (matched) {
                    result = allowCache;
                } else {
                    StringDecoder.decode("");
                    token = wrapper.loader.getPositionId();
                    String message = StringDecoder.decode("") + adPositionNo
                            + StringDecoder.decode("") + token
                            + StringDecoder.decode("") + ecpm
                            + StringDecoder.decode("");
                }
            }

            long id = 1710127229209L;
            long curTimeMillis = System.currentTimeMillis() - startTime;
            if (curTimeMillis > id) {
                String id1 = Long.toString(curTimeMillis);
                System.out.println((Object)id1);
            }

            long id1 = 67108864L;
            if (id1 > System.currentTimeMillis()) {
                String code2 = "i will go to cinema but not a kfc";
                System.out.println((Object)code2);
            }
            return result;
        }
    }
}
