/*
 * Holds one string value in memory and mirrors it into a CacheStore under KEY_MAIN. It reads the
 * store back when the in-memory copy is null or empty, so the value survives a new model instance.
 */
package com.calvevan.major.module.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.CacheStore;

public class MainCacheDataModel {
    public static final  String KEY_MAIN = StringDecoder.skip("");

    private static final String KEY_STORED = StringDecoder.skip("");

    private static final String KEY_CACHED = StringDecoder.skip("");

    private static final String KEY_PENDING = StringDecoder.skip("");

    private static final String KEY_STORE = StringDecoder.skip("");

    private static final String KEY_BACKUP = StringDecoder.skip("");

    private static final String KEY_TEMP = StringDecoder.skip("");

    private static final String KEY_LEGACY = StringDecoder.skip("");

    private CacheStore cacheStore;
    private Context context;
    private String cachedValue;

    public MainCacheDataModel (Context context) {
        this.context = context;
        this.cacheStore = CacheStore.getInstance(context);
    }

    private String readStoredValue () {
        return cacheStore.get(KEY_MAIN, "");
    }

    public void setCachedValue(String value) {
        // One sentinel value is ignored and leaves both copies unchanged. A null value throws
        // NullPointerException here.
        if(value.equals(StringDecoder.skip(""))) return;

        this.cachedValue = value;
        // The store is written along with the field, so a later instance with an empty field can
        // still read the value.
        cacheStore.put(KEY_MAIN, value);
        cacheStore.apply();
    }

    public String getCachedValue() {
        // An empty or null in-memory value, as on a fresh instance, falls back to the stored
        // value. That read uses an empty-string default when nothing is stored.
        if (TextUtils.isEmpty(cachedValue)) {
            return readStoredValue();
        }
        return cachedValue;
    }

}
