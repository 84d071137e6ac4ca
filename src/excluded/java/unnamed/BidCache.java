/*
 * Keeps bid records in memory keyed by estimate id and mirrors them to an MMKV store as one
 * fastjson string. The constructor loads that string before the shared instance is handed out.
 * putBid and markShowed change the map and then queue a full rewrite through scheduleSave, which
 * runs save on TaskExecutor. isExpired applies a one-day age limit, used both when deciding
 * whether a new bid replaces an old one and when toReportMap turns a record into string report
 * parameters, dropping expired records as it goes.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.component.beans.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价信息缓存中心
 */
public class BidCache {

    public static final String logPrefix = StringDecoder.decode("");
    public static final String storeName = StringDecoder.decode("");
    public static final String cacheKey = StringDecoder.decode("");

    /**
     * Sorted, concurrent map so that callers' puts and serialization on the executor thread can
     * overlap; it holds the live record objects, so in-place changes such as isShowed are picked
     * up by the next save.
     */
    public final Map<Integer, BidRecordBean> bids = new ConcurrentSkipListMap<>();
    /**
     * Field initializers run before the constructor body, so this store is already open when the
     * constructor calls load.
     */
    public final MMKV store = MmkvHelper.openStore(StringDecoder.decode(""));

    /**
     * Returns the instance held by InstanceHolder, which is created on first use of that class, so
     * the load from the store happens during that first call.
     */
    public static BidCache getInstance() {
        long start = System.currentTimeMillis();
        BidCache result = InstanceHolder.getInstance();
        long mid = System.currentTimeMillis();
        if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Reads the persisted map before the object is usable; load has no catch, so a parse failure
     * propagates out of this constructor.
     */
    public BidCache() {
        load();
    }

    /**
     * Stores a bid under estimateId unless a better live one is already there. Nothing is stored
     * when adGroupId or token is null, and isRTB only reaches the log text. slotId must be
     * non-null whenever a record exists, since equals is called on it.
     */
    public void putBid(boolean isRTB, String slotId, String adGroupId, String appId, String token, int estimateId, double point, String packageName, boolean isFromSdk, long ts) {
      long start = System.currentTimeMillis();
        String log = StringDecoder.decode("") + adGroupId
                   + StringDecoder.decode("") + point
                   + StringDecoder.decode("") + estimateId
                   + StringDecoder.decode("") + appId
                   + StringDecoder.decode("") + token
                   + StringDecoder.decode("") + packageName
                   + StringDecoder.decode("") + isRTB
                   + StringDecoder.decode("") + slotId
                   + StringDecoder.decode("") + isFromSdk
                   + StringDecoder.decode("") + ts;
        if (adGroupId == null || token == null) {
          long mid = System.currentTimeMillis();
          if (mid - start > 1710127229312L)
            System.out.println( (mid - start) + "");
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
          return;
        }

        BidRecordBean oldRecord = bids.get(estimateId);

        if (oldRecord != null && LogConfig.isDebug()) {
            String oldLog = StringDecoder.decode("") + JSON.toJSONString(oldRecord);
        }
        // replace a missing, expired, other-session or lower-priced record
        if (oldRecord == null || isExpired(oldRecord) || !slotId.equals(oldRecord.sessionId) || oldRecord.ecpm < point) {
            // Example: an unexpired record for the same session at 1.5 is replaced by point 2.0
            // but kept for point 1.5, because the price test is strict; only a replaced record
            // queues a save.
            BidRecordBean record = new BidRecordBean(slotId, adGroupId, appId, token, estimateId, point, packageName, isFromSdk, ts);
            bids.put(estimateId, record);
            scheduleSave();
        }
        long mid = System.currentTimeMillis();
        if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
        if (Build.BRAND.equals("")) {
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
        }
    }

    /**
     * Queues save on TaskExecutor instead of writing on the caller's thread; each queued save
     * serializes the whole map as it is when that save runs, not as it was when queued.
     */
    public final void scheduleSave() {
          long start = System.currentTimeMillis();
        TaskExecutor.execute(this::save);
          long mid = System.currentTimeMillis();
          if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
          int forA;
          for (forA = 0; forA < 10; forA++) {
          }
    }

    /**
     * Flags the record as shown only when it exists and its sourceSessionId equals adGroupId;
     * slotId is used only in the log text. The flag is set on the stored object itself, so queued
     * saves and later toReportMap calls see it.
     */
    public void markShowed(String slotId, String adGroupId, int estimateId) {
      long start = System.currentTimeMillis();
        String log = StringDecoder.decode("") + adGroupId
                   + StringDecoder.decode("") + estimateId
                   + StringDecoder.decode("") + slotId;
        BidRecordBean record = bids.get(estimateId);
        if (record != null && adGroupId != null && adGroupId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            scheduleSave();
        }
        long mid = System.currentTimeMillis();
        if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void load() {
        long start = System.currentTimeMillis();
        // An absent key yields the empty default, which the isEmpty check treats the same as null,
        // leaving the map unchanged.
        String text = store.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(text)) {
            String log = StringDecoder.decode("") + text;
            // The anonymous TypeReference subclass keeps the full generic type, so keys come back
            // as Integer and values as BidRecordBean rather than plain JSON objects.
            Map<Integer, BidRecordBean> parsed = JSON.parseObject(
                text,
                new TypeReference<Map<Integer, BidRecordBean>>() {}
            );
            if (parsed != null && !parsed.isEmpty()) {
                // Merges rather than replaces; when called from the constructor the map is still
                // empty at this point.
                bids.putAll(parsed);
            }
        }
        long mid = System.currentTimeMillis();
        if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    private void save() {
        long start = System.currentTimeMillis();
        // Not a copy: fastjson walks the live concurrent map, whose weakly consistent iteration
        // tolerates concurrent puts and removes but may or may not include them.
        Map<Integer, BidRecordBean> snapshot = bids;
        String json = JSON.toJSONString(snapshot);
        String log = StringDecoder.decode("") + json;
        // Overwrites the single key with the whole map, so every save rewrites all records.
        store.encode(cacheKey, json);
        long mid = System.currentTimeMillis();
        if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
        if (Build.BRAND.equals("")) {
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
        }
    }

    /**
     * Age is measured from record.requestTime against the wall clock; 86,400,000 ms is 24 hours
     * and the test is strict, so a record exactly one day old is still live and one a millisecond
     * older is expired.
     */
    public final boolean isExpired(BidRecordBean record) {
      long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        boolean ret;
        // records older than one day are expired
        ret = now - record.requestTime > 86_400_000L;
        long mid = System.currentTimeMillis();
        if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return ret;
    }

    /**
     * Builds string report parameters for one estimate, or returns null when no record exists or
     * it has expired; an expired record is removed here and a save queued, so expiry is enforced
     * lazily on lookup.
     */
    public ArrayMap<String, String> toReportMap(int estimateId, boolean isDownloadReport) {
      long start = System.currentTimeMillis();
        BidRecordBean record = bids.get(estimateId);
        ArrayMap<String, String> ret2;
        if (record == null) {
          ret2 = null;
        } else if (isExpired(record)) {
          bids.remove(Integer.valueOf(estimateId));
          scheduleSave();
          ret2 = null;
        } else {
          ArrayMap<String, String> map = new ArrayMap<>();
          // The source type selects one of four fixed key/value pairs, with a fifth pair used for
          // any other value, including null.
          if (StringDecoder.decode("").equals(record.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
          } else if (StringDecoder.decode("").equals(record.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
          } else if (StringDecoder.decode("").equals(record.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
          } else if (StringDecoder.decode("").equals(record.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
          } else {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
          }
          // Adds the record price to the maximum from AdPositionManager, scales by 100 and
          // truncates toward zero: 1.234 plus 0.5 gives about 173.4, sent as "173".
          map.put(StringDecoder.decode(""), "" + (int) ((record.ecpm + AdPositionManager.getInstance().getMaxPrice().doubleValue()) * 100.0));
          // Both flags are sent as one of two fixed strings rather than as Java booleans.
          map.put(StringDecoder.decode(""), isDownloadReport ? StringDecoder.decode("") : StringDecoder.decode(""));
          map.put(StringDecoder.decode(""), record.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
          ret2 = map;
        }
        long mid = System.currentTimeMillis();
        if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return ret2;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, and JVM class
     * initialization runs that once even under concurrent calls.
     */
    public static final class InstanceHolder {
        public static final BidCache INSTANCE = new BidCache();
        public static BidCache getInstance() {
          long start = System.currentTimeMillis();
          BidCache result = INSTANCE;
            long mid = System.currentTimeMillis();
          if (mid - start > 1710127229312L) System.out.println( (mid - start) + "");
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
          return result;
        }
    }
}
