/*
 * Stand-in for blankj UtilCode's SPUtils (not served here): named SharedPreferences of the application,
 * with the members the project calls.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String spName) {
        // Each call makes a new wrapper, where SPUtils caches one per name; both use the same
        // preferences file.
        return new SPUtils(spName == null || spName.trim().isEmpty() ? "spUtils" : spName);
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }
}
