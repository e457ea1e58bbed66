package com.ixvera.cangchengeducation.utils;

import java.util.Locale;

/**
 * Formats a duration in seconds as clock text for media progress.
 */
public class TimeUtils {
    /**
     * A duration as mm:ss, or H:mm:ss from an hour up.
     */
    public static String secondToTime(long seconds) {
        // For example, 3725 seconds gives h=1, m=2, s=5 and is shown as "1:02:05", while 125
        // seconds is shown as "02:05". Locale.US keeps the digits ASCII.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
