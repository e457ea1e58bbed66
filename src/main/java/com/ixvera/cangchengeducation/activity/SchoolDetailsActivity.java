/*
 * Shows one school. onCreate sets the title, raises the loading state and asks the presenter for
 * the school named by the string id in the intent. fillData then fills in the picture, the name,
 * the type with the area, and the address. The 360° entry appears only when the school has a
 * non-empty pic360. Opening it serialises the whole SchoolBeans to JSON with GsonUtils and passes
 * that string to Image360Activity, so the school travels as a string extra.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.nactivity.Image360Activity;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.contract.SchoolDetailsContract;
import com.ixvera.cangchengeducation.presenter.SchoolDetailsPresenter;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * 学校详情: the school and, when it has them, its 360° pictures.
 */
public class SchoolDetailsActivity extends MultiStateActivity<SchoolDetailsPresenter> implements SchoolDetailsContract.View {

    public static void start(Context context, String schoolId) {
        Intent intent = new Intent(context, SchoolDetailsActivity.class);
        intent.putExtra("schoolId", schoolId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle("学校详情");
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        showLoading();
        presenter.getData(getIntent().getStringExtra("schoolId"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_details;
    }

    @Override
    protected SchoolDetailsPresenter initPresenter() {
        return new SchoolDetailsPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(SchoolBeans school) {
        GlideUtils.loadImage(context, school.getPic(), findViewById(R.id.iv_school));
        ((TextView) findViewById(R.id.tv_school_name)).setText(school.getSchoolName());
        ((TextView) findViewById(R.id.tv_type)).setText(school.getType_name() + " · " + school.getArea());
        ((TextView) findViewById(R.id.tv_address)).setText(school.getAddress());
        View tv360 = findViewById(R.id.tv_360);
        // Both null and empty hide the entry. The null check runs first, so isEmpty is never
        // called on null.
        tv360.setVisibility(school.getPic360() == null || school.getPic360().isEmpty() ? View.GONE : View.VISIBLE);
        // The listener is set even when the entry is hidden, but a GONE view receives no taps, so
        // it fires only when the entry is visible. The school is serialised at click time.
        tv360.setOnClickListener(v -> Image360Activity.start(context, GsonUtils.getInstance().toJson(school)));
    }
}
