/*
 * Shows sign-up details for one entry. The entryId extra is sent to presenter.getData, and
 * fillData writes the title and a four-line summary of student, phone, time and place. The loading
 * state is shown before the request, and MultiStateActivity draws its states in loading_layout.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;
import com.ixvera.cangchengeducation.contract.news.BaoMingInfoContract;
import com.ixvera.cangchengeducation.presenter.news.BaoMingInfoPresenter;

import ezy.ui.layout.LoadingLayout;

/**
 * 报名信息: who signed up for a club activity or course, and when and where it takes place.
 */
public class BaoMingUserInfoActivity extends MultiStateActivity<BaoMingInfoPresenter> implements BaoMingInfoContract.View {
    public static void start(Context context, int id, String title, int type, int entryId) {
        context.startActivity(new Intent(context, BaoMingUserInfoActivity.class).putExtra("entryId", entryId));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading state is shown before the request, so the screen never shows empty fields
        // while waiting.
        showLoading();
        // Without the extra, the id defaults to 0 and is sent as it is.
        presenter.getData(getIntent().getIntExtra("entryId", 0));
    }

    @Override
    public int getLayoutId() {
        // The banner details layout is used, so it must contain tv_title, tv_content and
        // loading_layout.
        return R.layout.activity_banner_details;
    }

    @Override
    protected BaoMingInfoPresenter initPresenter() {
        return new BaoMingInfoPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    /**
     * The content is four labelled lines: student name, phone, class time and address. For
     * example, a student A with phone 1 gives "学生：A", then "电话：1", then the time and place lines.
     * getUserinfo must be non-null.
     */
    @Override
    public void fillData(ActiveBeans entry) {
        ((TextView) findViewById(R.id.tv_title)).setText(entry.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText("学生：" + entry.getUserinfo().getStuname() + "\n电话：" + entry.getUserinfo().getPhone()
                + "\n时间：" + entry.getClasstime() + "\n地点：" + entry.getClass_address());
    }
}
