/*
 * Shows one school course and lets the user sign up for it. Two presenters work side by side: the
 * base class's presenter loads the course into fillData, and a SignUpPresenter created and
 * attached by hand in onCreate handles the form. signUp trims and checks the name and phone, then
 * sends them with the course id and with the school id taken from the loaded course. signUpSuccess
 * posts the course id on RxBus under "event_type_sign_up_success" and closes the screen.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.RecommendCourse;
import com.ixvera.cangchengeducation.contract.SchoolCourseDetailsContract;
import com.ixvera.cangchengeducation.contract.SignUpContract;
import com.ixvera.cangchengeducation.presenter.SchoolCourseDetailsPresenter;
import com.ixvera.cangchengeducation.presenter.SignUpPresenter;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * 课程详情: a school's course, with sign-up by name and phone.
 */
public class SchoolCourseDetailsActivity extends MultiStateActivity<SchoolCourseDetailsPresenter> implements SchoolCourseDetailsContract.View, SignUpContract.View {
    private SignUpPresenter signUpPresenter;
    /**
     * Set by fillData; signUp reads the school id from it.
     */
    private RecommendCourse course;

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, SchoolCourseDetailsActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    /**
     * Reads the id from the intent again each time it is needed.
     */
    private String getCourseId() {
        return getIntent().getStringExtra("courseId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle("课程详情");
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        signUpPresenter = new SignUpPresenter(context);
        // The view is attached before the sign-up button gets its listener, so no click can reach
        // the sign-up presenter before it has a view.
        signUpPresenter.attachView(this);
        findViewById(R.id.tv_sign_up).setOnClickListener(v -> signUp());
        showLoading();
        presenter.getData(getCourseId());
    }

    private void signUp() {
        // Both fields are trimmed, so input of only spaces counts as empty: "  " becomes "" and
        // the name prompt shows.
        String name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        // The checks run in order and stop at the first failure, so with both fields empty only
        // the name prompt appears.
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
        } else {
            // Appending "" turns the int school id into text, so 12 becomes "12".
            signUpPresenter.signUp(getCourseId(), course.getSchoolId() + "", name, phone);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_course_details;
    }

    @Override
    protected SchoolCourseDetailsPresenter initPresenter() {
        return new SchoolCourseDetailsPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(RecommendCourse course) {
        this.course = course;
        GlideUtils.loadImage(context, course.getCourseImg(), findViewById(R.id.iv_course));
        ((TextView) findViewById(R.id.tv_course_name)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.tv_school_name)).setText(course.getSchoolName());
        ((TextView) findViewById(R.id.tv_content)).setText(course.getContent());
    }

    @Override
    public void signUpSuccess() {
        UIUtils.showToast("报名成功");
        // The event is posted before finish, with the course id as payload. Subscribers must use
        // the same tag string to receive it.
        RxBus.get().post("event_type_sign_up_success", getCourseId());
        finish();
    }
}
