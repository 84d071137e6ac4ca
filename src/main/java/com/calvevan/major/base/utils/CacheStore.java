package com.calvevan.major.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value cache: values put here are written out on {@link #apply()}. */
public final class CacheStore {

    private static volatile CacheStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private CacheStore(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(CacheStore.class.getName(), Context.MODE_PRIVATE);
    }

    /** The store of the given context's application. */
    public static CacheStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (CacheStore.class) {
            if (instance == null || instance.appContext != appContext) {
                instance = new CacheStore(appContext);
            }
            return instance;
        }
    }

    public synchronized String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public synchronized void put(String key, String value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(key, value);
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
