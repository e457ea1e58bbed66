/*
 * Opens a full-screen black dialog with a ViewPager that shows one picture per url, starting at
 * position. The urls list is read live by the adapter, so it must not change while the dialog is
 * open, since ViewPager rejects a count change without a data-set notice.
 */
package com.ixvera.cangchengeducation.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A full-screen dialog that pages through the pictures; a tap closes it.
 */
public class ShowBigImageUtils {
    public static void showBigImage(Context context, List<String> urls, int position) {
        // The full-screen theme is what hides the title bar and status bar around the pictures.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                // A fresh ImageView for each page. ViewPager by default keeps the pages on either
                // side alive, and it frees the others through destroyItem.
                ImageView imageView = new ImageView(context);
                // A tap on any page closes the whole dialog.
                imageView.setOnClickListener(v -> dialog.dismiss());
                GlideUtils.loadImage(context, urls.get(i), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Called after the adapter is set, because ViewPager clamps the index to the adapter's
        // range.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
