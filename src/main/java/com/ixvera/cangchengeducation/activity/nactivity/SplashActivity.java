/*
 * Sends each launch to one place and then closes. A stored first-open flag picks the guide, a
 * stored ad string picks the ad splash, and otherwise the main screen opens.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.utils.SPUtils;

/**
 * The launcher: the guide on the first open, the stored ad on later opens, else the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPUtils sp = SPUtils.getInstance();
        // The default true sends a fresh install down this branch. The flag is cleared before the
        // guide starts, so later launches skip it.
        if ((Boolean) sp.get(this, "first_open", true)) {
            sp.put(this, "first_open", false);
            FirstOpenSplashActivity.start(this, 0);
        } else if (!TextUtils.isEmpty((String) sp.get(this, "guanggao", ""))) {
            FirstOpenSplashActivity.start(this, 1);
        } else {
            MainActivity.start(this, this);
        }
        // Finishing takes the splash off the back stack, so pressing back on the next screen does
        // not come here again.
        finish();
    }
}
