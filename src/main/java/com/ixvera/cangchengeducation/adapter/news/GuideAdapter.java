/*
 * Pages a fixed set of image views for the guide. The views are reused, not inflated, so a
 * position gets the same view object every time it is created.
 */
package com.ixvera.cangchengeducation.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The guide pages: page i is views[i] showing imageRes[i].
 */
public class GuideAdapter extends PagerAdapter {
    private final List<ImageView> views;
    private final int[] imageRes;

    public GuideAdapter(List<ImageView> views, int[] imageRes) {
        this.views = views;
        this.imageRes = imageRes;
    }

    @Override
    public int getCount() {
        // The count comes from views, so imageRes must hold at least as many entries, or
        // instantiateItem throws on the later pages.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = views.get(position);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(imageRes[position]);
        // The same ImageView is added again each time its page is created. destroyItem's removal
        // is what lets it be added again without a "view already has a parent" error.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
