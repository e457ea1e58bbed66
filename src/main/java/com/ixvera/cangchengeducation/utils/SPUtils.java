/*
 * Reads and writes app settings in the private app_settings file. The Java type of the value
 * chooses which typed SharedPreferences call is used.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in SharedPreferences; a value's type follows the default given on reading.
 */
public class SPUtils {
    /**
     * The instance holds no state, and every call reopens the same named file through the given
     * context.
     */
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Integer, Boolean, Long and Float keep their types. Anything else, a Double included, is
        // stored as its String.valueOf text, so 1.5 is read back as "1.5" with a String default.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, and the new value is visible to later reads at
        // once.
        editor.apply();
    }

    /**
     * The default must be an Integer, Boolean, Long, Float, String or null. A null default takes
     * the String path and yields null for a missing key. If a key was stored as a different type,
     * SharedPreferences throws ClassCastException.
     */
    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
