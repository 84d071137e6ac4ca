/*
 * Keeps daily and running ad load counts, keyed by ad style and by source string, in three record
 * objects that AdConfigCache loads and saves. Each record is loaded lazily by its getter
 * (getIntCounts, getStringCounts, getSourceCounts). On every call, that getter swaps in empty
 * daily maps once the stored creation time falls on an earlier day, so the rollover happens on the
 * first access of a new day. recordLoad and recordSource increment counts and write the changed
 * record back. getIntCount, getLoadCount and getSourceCount read the counts and return 0 for
 * unknown keys.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdConfigCache.AdPositionShowCountData;
import unnamed.AdConfigCache.SourceShowCountData;
import unnamed.AdConfigCache.TypeShowCountData;

public class AdCounter {
    /**
     * Record behind getSourceCounts and recordSource. It stays null until the first
     * getSourceCounts call loads it from AdConfigCache, and it is saved as a whole after each
     * recordSource.
     */
    public AdPositionShowCountData sourceStore = null;

    /**
     * Per-ad-style counts (today, today filtered, and all-time), filled lazily by getIntCounts;
     * read it through that getter rather than the field so that the daily reset runs.
     */
    public TypeShowCountData intCounts;
    /**
     * Per-source counts written by recordLoad and loaded lazily by getStringCounts; only the
     * getter applies the daily reset.
     */
    public SourceShowCountData stringCounts;

    /**
     * Holder idiom: instance is created when this nested class is first initialized, and class
     * initialization runs once per class loader.
     */
    public static class InstanceHolder {
        public static final AdCounter instance = new AdCounter();

        public static AdCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdCounter result = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229254L) {
                System.out.println(endTime - startTime + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
    }

    public AdCounter() {
    }

    /**
     * Returns the holder's shared instance. The public constructor still allows separate
     * instances, and each of those would load and keep its own copies of the three records.
     */
    public static AdCounter getDefault() {
        long startTime = System.currentTimeMillis();
        AdCounter result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Counts one load of the loader's ad style in the daily, daily-filtered and all-time style
     * maps, and persists that record. When the loader has a slot, it then counts the slot's source
     * type in the daily source map plus an aggregate key, and persists that record too.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        int adStyle = adLoader.getAdStyle();
        TypeShowCountData typeShowCountData = getIntCounts();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCount = typeShowCountData.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountFiltered = typeShowCountData.todayTypeShowCountFilteredMap;

        // A missing key yields 0 before the increment, so the first load of a style stores 1; with
        // {3: 2} stored and adStyle 3, the map ends at {3: 3}.
        int todayCount = todayTypeShowCount.isEmpty() ? 0 :
                Optional.ofNullable(todayTypeShowCount.containsKey(adStyle) ? todayTypeShowCount.get(adStyle) : null).orElse(0);
        todayCount++;
        todayTypeShowCount.put(adStyle, todayCount);
        // The filtered map only counts loads whose slot source type differs from the string
        // StringDecoder.decode returns here; matching loads still reach the daily and all-time
        // maps.
        if (!StringDecoder.decode("").equals(adLoader.getAdSlot().getSourceType())) {
            int filteredCount = todayTypeShowCountFiltered.isEmpty() ? 0 :
                    Optional.ofNullable(todayTypeShowCountFiltered.containsKey(adStyle) ? todayTypeShowCountFiltered.get(adStyle) : null).orElse(0);
            filteredCount++;
            todayTypeShowCountFiltered.put(adStyle, filteredCount);
        }

        // getIntCounts never clears the all-time map, so this count keeps growing across days
        // while the two daily maps restart at zero.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCount = typeShowCountData.totalTypeShowCountMap;
        int totalCount = totalTypeShowCount.isEmpty() ? 0 :
                Optional.ofNullable(totalTypeShowCount.containsKey(adStyle) ? totalTypeShowCount.get(adStyle) : null).orElse(0);
        totalCount++;
        totalTypeShowCount.put(adStyle, totalCount);
        // the messages below are built but never used
        StringDecoder.decode("");
        String todayMessage = StringDecoder.decode("") + adStyle + StringDecoder.decode("") + todayCount;
        StringDecoder.decode("");
        String totalMessage = StringDecoder.decode("") + adStyle + StringDecoder.decode("") + totalCount;
        // The whole record, with all three maps, is written back after every load.
        AdConfigCache.saveTypeShowCountData(typeShowCountData);
        AdSlot2 adSlot = adLoader.getAdSlot();
        if (adSlot != null) {
            String sourceType = adSlot.getSourceType();
            SourceShowCountData sourceShowCountData = getStringCounts();
            ConcurrentHashMap<String, Integer> smap = sourceShowCountData.sourceShowCountMap;
            // This is the source type's count for the current day only, because getStringCounts
            // replaces sourceShowCountMap when the day changes.
            int todayCount2 = smap.isEmpty() ? 0 :
                    Optional.ofNullable(smap.containsKey(sourceType) ? smap.get(sourceType) : null).orElse(0);
            todayCount2++;
            // The same map holds an aggregate entry under a decoded key, and that entry is
            // incremented once for every load that has a slot.
            int totalCount2 = smap.isEmpty() ? 0 :
                    Optional.ofNullable(smap.containsKey(StringDecoder.decode("")) ? smap.get(StringDecoder.decode("")) : null).orElse(0);
            totalCount2++;
            smap.put(StringDecoder.decode(""), totalCount2);
            // The aggregate is written first, so if sourceType equals the aggregate key, the
            // per-source value is the one that remains.
            smap.put(sourceType, todayCount2);

            StringDecoder.decode("");
            String totalSourceMessage = StringDecoder.decode("") + totalCount2;
            StringDecoder.decode("");
            String sourceMessage = StringDecoder.decode("") + sourceType + StringDecoder.decode("") + todayCount2;
            AdConfigCache.saveSourceShowCountData(sourceShowCountData);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reads the day's count for sourceType from the ad position map that recordSource fills, not
     * from the map that recordLoad writes. A key that is absent, or removed between the check and
     * the read, gives 0.
     */
    public int getSourceCount(String sourceType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> smap = getSourceCounts();
        if (!smap.isEmpty() && smap.containsKey(sourceType)) {
            Integer result = smap.get(sourceType);
            if (result != null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710127229254L) {
                    System.out.println(endTime - startTime + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    /**
     * Adds one to source's daily count in the ad position map and hands sourceStore to
     * AdConfigCache for an asynchronous save. A null source returns early, which also keeps
     * ConcurrentHashMap from throwing on a null key.
     */
    public void recordSource(String source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229254L) {
                System.out.println(endTime - startTime + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ConcurrentHashMap<String, Integer> smap = getSourceCounts();
        int todayCount2 = smap.isEmpty() ? 0 :
                Optional.ofNullable(smap.containsKey(source) ? smap.get(source) : null).orElse(0);
        todayCount2++;
        smap.put(source, todayCount2);
        StringDecoder.decode("");
        String message = source + StringDecoder.decode("") + todayCount2;
        // sourceStore is non-null here because the getSourceCounts call above loaded it.
        AdConfigCache.saveAdPositionCountAsync(sourceStore);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        if (Build.BRAND.equals("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Loads the source record on first use. When its creationTime is not on the same day as now,
     * it restarts the record with the current time and an empty map.
     */
    public final SourceShowCountData getStringCounts() {
        long startTime = System.currentTimeMillis();
        if (stringCounts == null) {
            stringCounts = AdConfigCache.getSourceShowCountData();
        }
        // This check runs on every call, not just the first, so a long-lived instance rolls over
        // at its first access after the day changes.
        if (!CacheTimeUtils.isSameDay(System.currentTimeMillis(), stringCounts.creationTime)) {
            stringCounts.creationTime = System.currentTimeMillis();
            stringCounts.sourceShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        SourceShowCountData result = stringCounts;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Today's count for adStyle from the daily style map, or 0 when the style has no entry. After
     * a day change getIntCounts has already emptied the map, so this returns 0 until the next
     * recordLoad.
     */
    public int getIntCount(int adStyle) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCount = getIntCounts().todayTypeShowCountMap;
        if (!todayTypeShowCount.isEmpty() && todayTypeShowCount.containsKey(adStyle)) {
            Integer result = todayTypeShowCount.get(adStyle);
            if (result != null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710127229254L) {
                    System.out.println(endTime - startTime + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        for (int i = 0; i < 10; i++) {}
        return 0;
    }

    /**
     * All-time count for adStyle, read from the map that the daily reset leaves in place; 0 when
     * the style is absent.
     */
    public int getLoadCount(int adStyle) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> intCount = getIntCounts().totalTypeShowCountMap;
        if (!intCount.isEmpty() && intCount.containsKey(adStyle)) {
            Integer result = intCount.get(adStyle);
            if (result != null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710127229254L) {
                    System.out.println(endTime - startTime + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Lazily loads the style record. On a new day it resets creationTime and both daily maps but
     * keeps totalTypeShowCountMap.
     */
    public final TypeShowCountData getIntCounts() {
        long startTime = System.currentTimeMillis();
        if (intCounts == null) {
            intCounts = AdConfigCache.getTypeShowCountData();
        }
        if (!CacheTimeUtils.isSameDay(System.currentTimeMillis(), intCounts.creationTime)) {
            intCounts.creationTime = System.currentTimeMillis();
            intCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intCounts.todayTypeShowCountFilteredMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        TypeShowCountData result = intCounts;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229254L) {
            System.out.println(endTime - startTime + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @NonNull
    public final ConcurrentHashMap<String, Integer> getSourceCounts() {
        long startTime = System.currentTimeMillis();
        if (sourceStore == null) {
            sourceStore = AdConfigCache.getAdPositionShowCountData();
        }
        if (!CacheTimeUtils.isSameDay(System.currentTimeMillis(), sourceStore.creationTime)) {
            sourceStore.creationTime = System.currentTimeMillis();
            sourceStore.adPositionShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (sourceStore.adPositionShowCountMap == null) {
            sourceStore.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = sourceStore.adPositionShowCountMap;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229255L) {
            System.out.println(endTime - startTime + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
}
