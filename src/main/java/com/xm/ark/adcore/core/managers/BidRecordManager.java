/*
 * Keeps one bid record per ad position type, persisted as a single JSON string in MMKV, and turns
 * it into request parameters. notifyLoaded writes or replaces a record, notifyShowed marks it
 * shown, and getBaiduParams reads it. Records older than 24 hours count as absent and are dropped
 * when read. The lazily built singleton loads saved records once in its constructor; each change
 * rewrites the whole map on a worker thread.
 */
package com.xm.ark.adcore.core.managers;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordManager {

    private static final String TAG = StringDecoder.skip("");

    private static final String LOG_PREFIX = StringDecoder.skip("");

    /**
     * The whole records map lives under this single key, so every save overwrites all stored
     * records at once.
     */
    private static final String STORAGE_KEY = StringDecoder.skip("");

    public static BidRecordManager getInstance() {
        return BidRecordManager.SingletonHolder.instance;
    }

    /**
     * Concurrent sorted map keyed by ad position type; a later record for the same type replaces
     * the earlier one.
     */
    private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();

    private final MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.skip(""));

    /**
     * Serializes the full map, not just the changed entry.
     */
    private void save() {
        String storage = JSON.toJSONString(records);
        mmkv.encode(STORAGE_KEY, storage);
    }

    /**
     * An absent key decodes to the empty default, and an empty or null parse result adds nothing,
     * leaving the map empty.
     */
    private void load() {
        String storage = mmkv.decodeString(STORAGE_KEY, "");
        if (!TextUtils.isEmpty(storage)) {
            Map<Integer, BidRecordBean> recordBeanMap = JSON.parseObject(storage, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (recordBeanMap != null && !recordBeanMap.isEmpty()) {
                records.putAll(recordBeanMap);
            }
        }
    }

    /**
     * Writing happens later on a shared worker thread, so the caller returns before MMKV holds the
     * change.
     */
    private void saveAsync() {
        ThreadUtils.runInGlobalWorkThread(this::save);
    }

    /**
     * Expired means strictly more than 86,400,000 ms old; a record requested 25 hours ago is
     * expired, one requested exactly 24 hours ago is not.
     */
    private boolean isExpired(BidRecordBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        long diff = currentTimeMillis - bean.requestTime;
        return diff > 24 * 60 * 60 * 1000L;// 24小时
    }

    /**
     * Returns null when there is no record for the type or it has expired; otherwise returns a new
     * map of four entries built from the record.
     */
    public ArrayMap<String, String> getBaiduParams(int adPosType, boolean openSessionIdLog) {
        ArrayMap<String, String> params = null;
        BidRecordBean recordBean = records.get(adPosType);
        if (recordBean != null) {
            if (!isExpired(recordBean)) {
                params = new ArrayMap<>();
                // The record's sourceType is matched against four constants in turn; any other
                // value, null included, falls to the last branch.
                if (StringDecoder.skip("").equals(recordBean.sourceType)) {
                    params.put(StringDecoder.skip(""), StringDecoder.skip(""));
                } else if (StringDecoder.skip("").equals(recordBean.sourceType)) {
                    params.put(StringDecoder.skip(""), StringDecoder.skip(""));
                } else if (StringDecoder.skip("").equals(recordBean.sourceType)) {
                    params.put(StringDecoder.skip(""), StringDecoder.skip(""));
                } else if (StringDecoder.skip("").equals(recordBean.sourceType)) {
                    params.put(StringDecoder.skip(""), StringDecoder.skip(""));
                } else {
                    params.put(StringDecoder.skip(""), StringDecoder.skip(""));
                }
                // 价格：ecpm加上比例值后乘以100取整
                params.put(StringDecoder.skip(""), (int) ((recordBean.ecpm + AdConfigFactory.getInstance().getPriceRatio().doubleValue()) * 100) + "");
                if (openSessionIdLog) {
                    params.put(StringDecoder.skip(""), StringDecoder.skip(""));
                } else {
                    params.put(StringDecoder.skip(""), StringDecoder.skip(""));
                }
                // Reports whether notifyShowed has marked this record.
                params.put(StringDecoder.skip(""), recordBean.isShowed ? StringDecoder.skip("") : StringDecoder.skip(""));
            } else {
                // An expired record is removed on read and the removal is persisted, so a later
                // call finds no record.
                records.remove(adPosType);
                saveAsync();
            }
        }
        return params;
    }

    /**
     * The record's sessionId field receives sourceSessionId and its sourceSessionId field receives
     * sessionId, per the constructor's parameter order.
     */
    public void notifyLoaded(boolean match, String sourceSessionId, String sessionId,
                             String adPlaceId, String adPlaceName, int adPosType,
                             double ecpm, String sourceType, boolean showed, long requestTime) {
        // A null sessionId or adPlaceName leaves the stored records unchanged.
        if (sessionId == null || adPlaceName == null) {
            return;
        }
        BidRecordBean oldRecord = records.get(adPosType);
        // 无旧记录、旧记录过期、sessionId不一致或当前ecpm更高时，替换记录
        if (oldRecord == null || isExpired(oldRecord) || !sourceSessionId.equals(oldRecord.sessionId) || oldRecord.ecpm < ecpm) {
            BidRecordBean newRecord = new BidRecordBean(sourceSessionId, sessionId, adPlaceId, adPlaceName, adPosType, ecpm, sourceType, showed, requestTime);
            records.put(adPosType, newRecord);
            saveAsync();
        }
    }

    public void notifyShowed(String sessionId, String adPlaceName, int adPosType) {
        BidRecordBean record = records.get(adPosType);
        // Only the record stored for adPosType is updated, and only when adPlaceName equals that
        // record's sourceSessionId field.
        if (record != null && adPlaceName != null && adPlaceName.equals(record.sourceSessionId)) {
            record.isShowed = true;
            saveAsync();
        }
    }


    /**
     * Private, so only SingletonHolder builds it, and the saved records are loaded once per
     * process.
     */
    private BidRecordManager() {
        load();
    }

    @Keep
    private static class BidRecordBean {
        public String sessionId;
        public String sourceSessionId;
        public String adPosId;
        public String adPositionId;
        public int adPosType;
        public double ecpm;
        public String sourceType;
        public boolean isShowed;
        public long requestTime;

        /**
         * Lets fastjson create beans when load parses the stored JSON.
         */
        public BidRecordBean() {
        }

        /**
         * The adPlaceName argument is stored in the adPositionId field.
         */
        public BidRecordBean(String sessionId, String sourceSessionId, String adPosId, String adPlaceName, int adPosType, double ecpm, String sourceType, boolean isShowed, long requestTime) {
            this.sessionId = sessionId;
            this.sourceSessionId = sourceSessionId;
            this.adPosId = adPosId;
            this.adPositionId = adPlaceName;
            this.adPosType = adPosType;
            this.ecpm = ecpm;
            this.sourceType = sourceType;
            this.isShowed = isShowed;
            this.requestTime = requestTime;
        }
    }

    /**
     * Holder idiom: the JVM builds the instance on first getInstance call, with thread-safe class
     * initialization.
     */
    private static final class SingletonHolder {
        private static final BidRecordManager instance = new BidRecordManager();
    }
}
