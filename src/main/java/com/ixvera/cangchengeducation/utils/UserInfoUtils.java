/*
 * Stores login state and the school colour in one private preferences file, keeping objects as
 * Gson JSON strings. saveLogin writes the user and the token before it posts the login event, so
 * subscribers that read them back get the new values. isLogin and checkLogin decide by the stored
 * user alone. clearLogin drops the user and the token but keeps the colour.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.activity.LoginActivity;
import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;

/**
 * Keeps the logged-in user, the token and the school colour.
 */
public class UserInfoUtils {
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_COLOR = "school_color";

    /**
     * Opens the file on every call; each write goes through apply, so later reads in the same
     * process see it at once while the disk write finishes in the background.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never written or has been removed.
     */
    private static <T> T read(Context context, String key, Class<T> type) {
        String json = sp(context).getString(key, null);
        return json == null ? null : GsonUtils.getInstance().fromJson(json, type);
    }

    public static void saveUserInfo(Context context, UserInfoDetails user) {
        sp(context).edit().putString(KEY_USER, GsonUtils.getInstance().toJson(user)).apply();
    }

    /**
     * Stores a fresh login and tells the screens that wait for it.
     */
    public static void saveLogin(Context context, UserInfoDetails user, String token, String userSig) {
        // The sig is set on the user before saving, so that it becomes part of the stored JSON.
        user.setUerSig(userSig);
        saveUserInfo(context, user);
        saveToken(context, token);
        RxBus.get().post("event_type_login_success", user);
    }

    public static UserInfoDetails getUserInfo(Context context) {
        return read(context, KEY_USER, UserInfoDetails.class);
    }

    public static void saveToken(Context context, String token) {
        sp(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken(Context context) {
        // An empty string, not null, when no token is stored.
        return sp(context).getString(KEY_TOKEN, "");
    }

    public static boolean isLogin(Context context) {
        return getUserInfo(context) != null;
    }

    /**
     * True when somebody is logged in; otherwise opens the login screen.
     */
    public static boolean checkLogin(Context context) {
        if (isLogin(context)) {
            return true;
        }
        LoginActivity.start(context);
        return false;
    }

    public static void clearLogin(Context context) {
        sp(context).edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
    }

    public static void saveSchoolColor(Context context, SchoolColorBean color) {
        sp(context).edit().putString(KEY_COLOR, GsonUtils.getInstance().toJson(color)).apply();
    }

    public static SchoolColorBean getSchoolColor(Context context) {
        return read(context, KEY_COLOR, SchoolColorBean.class);
    }
}
