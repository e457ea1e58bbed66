/*
 * One timestamp is shared by every caller: clicks at 0, 300 and 600 ms pass, fail and pass, since
 * a refused click doesn't move it.
 */
package com.ixvera.cangchengeducation.utils;

public class Utils {
    private static long lastClickTime;

    /**
     * True when the click may proceed: false within 500 ms of the previous click that proceeded.
     */
    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
