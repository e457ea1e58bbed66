/*
 * Keeps the one Application instance in a static field and starts the TUIKit chat library when the
 * process starts.
 */
package com.ixvera.cangchengeducation;

import android.app.Application;
import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The app-wide context for the helpers that take none (toasts, status bar height), and the IM init.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before TUIKit.init; getContext returns null until this line has run.
        instance = this;
        TUIKit.init(this);
    }

    public static Context getContext() {
        return instance;
    }
}
