// Stand-in for the in-house ymbasic library: logging through android.util.Log.
package com.ym.ymbasic.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
