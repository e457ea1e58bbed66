/*
 * Feeds banner images to an XBanner. Each model is cast to BannerUrl, so the banner data must hold
 * only that type. Its image URL is loaded into the page's iv_banner view using the activity given
 * at construction.
 */
package com.ixvera.cangchengeducation.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.BannerUrl;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.stx.xhb.androidx.XBanner;

public class BannerAdapter implements XBanner.XBannerAdapter {

    private Activity context;

    public BannerAdapter(Activity activity) {
        context = activity;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        BannerUrl bannerUrl = (BannerUrl) model;
        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        GlideUtils.loadImage(context, bannerUrl.getBannerImg(), ivBanner);
    }
}
