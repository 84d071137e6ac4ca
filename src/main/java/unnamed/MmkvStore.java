/*
 * Persists a few values in one MMKV instance selected by mmkvId, each under its own decoded key
 * constant, and fetches that instance through getMmkv on every call. saveStringAndTime stores a
 * string together with the current epoch-millisecond timestamp, so readTimeValue reports when the
 * value returned by readStringValue was last written.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

public class MmkvStore {
    public static final String mmkvId = StringDecoder.decode("");
    public static final String stringKey = StringDecoder.decode("");
    public static final String timeKey = StringDecoder.decode("");
    public static final String longKey = StringDecoder.decode("");
    public static final String defaultKey = StringDecoder.decode("");


    public static void saveStringAndTime(String strValue) {
        getMmkv().encode(stringKey, strValue);
        getMmkv().encode(timeKey, System.currentTimeMillis());
    }

    public static void saveLongValue(long longValue) {
        getMmkv().encode(longKey, longValue);
    }

    public static void putDefaultValue(String value) {
        getMmkv().encode(defaultKey, value);
    }

    public static String readStringValue() {
        // Each reader returns an empty string or 0 when nothing was stored, so a 0 from
        // readTimeValue means saveStringAndTime has not yet run for this store.
        return getMmkv().getString(stringKey, "");
    }

    public static long readTimeValue() {
        return getMmkv().getLong(timeKey, 0L);
    }

    public static long readLongValue() {
        return getMmkv().getLong(longKey, 0);
    }

    public static String readDefaultValue() {
        return getMmkv().getString(defaultKey, "");
    }

    public static MMKV getMmkv() {
        return MMKVUtils.mmkvWithID(mmkvId);
    }
}
