package com.ixvera.cangchengeducation.utils;

import android.content.Context;

/**
 * Delegates to DensityUtils.dip2px with the same context.
 */
public class DensityTool {
    public static int dp2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
