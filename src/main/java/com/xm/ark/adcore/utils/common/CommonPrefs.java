package com.xm.ark.adcore.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreConfig;

/**
 * A named key-value store of the ad SDK, kept in the app's shared preferences.
 */
public class CommonPrefs {

    private final SharedPreferences preferences;

    private CommonPrefs(String name) {
        preferences = AdCoreConfig.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static CommonPrefs getInstance(String name) {
        return new CommonPrefs(name);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
