/*
 * Opens a club item's article on the detail screen it extends, handing over the item's id.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.content.Context;
import android.content.Intent;

import com.ixvera.cangchengeducation.activity.BannerDetailsActivity;

/**
 * A club activity (type 1) or club course (type 2): its article.
 */
public class SheTuanCourseInfoActivity extends BannerDetailsActivity {
    /**
     * The int id is turned into text by concatenation, so the "id" extra is always a string; 42
     * becomes "42".
     */
    public static void start(Context context, int id, int type, int entryId) {
        context.startActivity(new Intent(context, SheTuanCourseInfoActivity.class).putExtra("id", id + ""));
    }
}
