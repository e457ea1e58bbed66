/*
 * Opens BannerDetailsActivity's article view with the fixed id "about", reusing its layout,
 * presenter and loading states.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 关于我们: the about page, an article of the server's.
 */
public class AboutActivity extends BannerDetailsActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class).putExtra("id", "about"));
    }
}
