/*
 * Subclasses supply the layout, the loading target and the setup steps. onCreate calls them, and
 * showEmpty swaps the target's content for an image and a text.
 */
package com.ixvera.cangchengeducation.new_version.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ym.ymbasic.netstatus.NetUtils;

import butterknife.ButterKnife;

/**
 * The base of the newer screens: layout, view binding, presenter, views and data in that order; the network state on start;
 * an empty state over the loading target, shown once however often it is asked for.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * These tags mark the added empty-state views, so later calls find them instead of adding
     * more.
     */
    private static final String EMPTY_IMAGE = "empty_image";
    private static final String EMPTY_TEXT = "empty_text";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        // getActiveNetworkInfo returns null when there is no active network, and that case goes to
        // onNetworkDisConnected.
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            // Every connected type other than Wi-Fi, ethernet included, is reported as MOBILE.
            onNetworkConnected(network.getType() == ConnectivityManager.TYPE_WIFI ? NetUtils.NetType.WIFI : NetUtils.NetType.MOBILE);
        } else {
            onNetworkDisConnected();
        }
        // The network callback runs before initPresenter, so it cannot rely on the presenter or on
        // views set up in the later steps.
        initPresenter();
        initView();
        initData();
    }

    protected void showEmpty(String msg, int imageRes) {
        // getLoadingTargetView must return a ViewGroup, or this cast throws.
        ViewGroup target = (ViewGroup) getLoadingTargetView();
        // Hides every child, including the empty views from an earlier call; those are shown again
        // below.
        for (int i = 0; i < target.getChildCount(); i++) {
            target.getChildAt(i).setVisibility(View.GONE);
        }
        ImageView image = target.findViewWithTag(EMPTY_IMAGE);
        TextView text = target.findViewWithTag(EMPTY_TEXT);
        // The image and text are always added together, so checking the image is enough.
        if (image == null) {
            image = new ImageView(this);
            image.setTag(EMPTY_IMAGE);
            target.addView(image);
            text = new TextView(this);
            text.setTag(EMPTY_TEXT);
            target.addView(text);
        }
        image.setVisibility(View.VISIBLE);
        image.setImageResource(imageRes);
        text.setVisibility(View.VISIBLE);
        text.setText(msg);
    }

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected abstract int getContentViewLayoutID();

    protected abstract View getLoadingTargetView();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract View getTitleView();
}
