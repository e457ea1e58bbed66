/*
 * Gives each installation a stable random id, kept in the private app_info preferences file.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.cangchengeducation.App;

import java.util.UUID;

public class AppInfoUtils {
    /**
     * A random id made on first use and kept for this installation.
     */
    public static String getUUID() {
        SharedPreferences sp = App.getContext().getSharedPreferences("app_info", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        // Created only when no id is stored yet. apply writes asynchronously, but the value is
        // visible to later reads at once. Clearing app data loses it, and a new id is made.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
