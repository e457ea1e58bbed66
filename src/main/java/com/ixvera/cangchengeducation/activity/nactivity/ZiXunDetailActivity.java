/*
 * Opens one news article on the inherited detail screen, passing the article's id as a string
 * extra under "id".
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.content.Context;
import android.content.Intent;

import com.ixvera.cangchengeducation.activity.BannerDetailsActivity;

/**
 * A news item (资讯), an article of the server's.
 */
public class ZiXunDetailActivity extends BannerDetailsActivity {
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, ZiXunDetailActivity.class).putExtra("id", id));
    }
}
