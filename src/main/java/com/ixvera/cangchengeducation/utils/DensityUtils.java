/*
 * Converts dp to pixels and reads screen width and status bar height from display resources.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.content.res.Resources;

import com.ixvera.cangchengeducation.App;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated
        // to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = App.getContext().getResources();
        // Looks up the system dimension by name. When the platform has no such resource, the id is
        // 0 and the height reported is 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
