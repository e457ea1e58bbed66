/*
 * Opens BannerDetailsActivity's article view with id "agreement" for type 1 and "policy" for any
 * other type.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The user agreement (type 1) or the privacy policy (type 2), articles of the server's.
 */
public class ArgumentActivity extends BannerDetailsActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, ArgumentActivity.class).putExtra("id", type == 1 ? "agreement" : "policy"));
    }
}
