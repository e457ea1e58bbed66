/*
 * Loads one server article by the "id" extra and shows its title and HTML content; AboutActivity
 * and ArgumentActivity reuse it by passing fixed ids. onCreate shows the loading state and asks
 * the presenter, which answers through fillData.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.ArticleDetails;
import com.ixvera.cangchengeducation.contract.BannerDetailsContract;
import com.ixvera.cangchengeducation.presenter.BannerDetailsPresenter;

import ezy.ui.layout.LoadingLayout;

/**
 * The article behind a banner or an advert.
 */
public class BannerDetailsActivity extends MultiStateActivity<BannerDetailsPresenter> implements BannerDetailsContract.View {
    private LoadingLayout loadingLayout;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BannerDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        presenter.getData(getIntent().getStringExtra("id"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_details;
    }

    @Override
    protected BannerDetailsPresenter initPresenter() {
        return new BannerDetailsPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        // Looks up the view once and keeps it, so later state changes reuse the same reference.
        if (loadingLayout == null) {
            loadingLayout = findViewById(R.id.loading_layout);
        }
        return loadingLayout;
    }

    /**
     * Renders the content with Html.fromHtml, so its tags become styled text instead of showing
     * literally.
     */
    @Override
    public void fillData(ArticleDetails data) {
        ((TextView) findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(data.getContent()));
    }
}
