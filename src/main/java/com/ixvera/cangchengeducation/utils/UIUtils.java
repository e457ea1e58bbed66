/*
 * Small UI helpers: toasts through the application context, tablet detection by screen size class,
 * and drawing any Drawable into a Bitmap.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.ixvera.cangchengeducation.App;

public class UIUtils {
    public static void showToast(String msg) {
        // The application context lets this run without an Activity, but it must still be called
        // from a thread with a Looper, usually the main thread.
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isTabletDevice(Context context) {
        // The masked size class is compared by value, so both large and xlarge screens count as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable already holds a bitmap, which is returned instead of drawing a new
            // one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Shape and color drawables report -1 as their size, so each side is raised to at least 1
        // pixel, as createBitmap rejects zero or negative sizes.
        int w = Math.max(drawable.getIntrinsicWidth(), 1), h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set, or the drawable has no area to draw into on the canvas.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
