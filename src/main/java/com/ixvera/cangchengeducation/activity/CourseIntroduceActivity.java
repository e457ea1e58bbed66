/*
 * Shows one course's details. onCreate reads the course id from the intent that start built,
 * raises the loading state and asks the presenter for that course. When fillData receives the
 * details, it keeps them in courseDetails, sets the title and only then builds the three tab
 * fragments. getCourseDetails hands the stored details to any caller holding this activity, and
 * returns null before fillData has run. getCarRoom passes a lesson id to the presenter, and
 * playLive opens PlayVideoActivity with a stream address and that lesson id.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.CourseDetails;
import com.ixvera.cangchengeducation.contract.CourseIntroduceContract;
import com.ixvera.cangchengeducation.fragment.CourseArrangeFragment;
import com.ixvera.cangchengeducation.fragment.CourseIntroduceFragment;
import com.ixvera.cangchengeducation.fragment.TeacherIntroduceFragment;
import com.ixvera.cangchengeducation.presenter.CourseIntroducePresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import java.util.ArrayList;

import ezy.ui.layout.LoadingLayout;

/**
 * 课程介绍: the course's introduction, its sections and its teacher, in three tabs made once the details are in.
 */
public class CourseIntroduceActivity extends MultiStateActivity<CourseIntroducePresenter> implements CourseIntroduceContract.View {
    /**
     * Null until fillData runs; set there and never cleared.
     */
    private CourseDetails courseDetails;

    /**
     * The id travels as an int extra under "courseId". onCreate reads it with a default of 0, so a
     * launch that bypasses start asks for course 0.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, CourseIntroduceActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        showLoading();
        presenter.getData(getIntent().getIntExtra("courseId", 0));
    }

    public CourseDetails getCourseDetails() {
        return courseDetails;
    }

    /**
     * Passes the lesson id straight to the presenter; nothing here waits for or uses a result.
     */
    public void getCarRoom(String aid) {
        presenter.getCarRoom(aid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_introduce;
    }

    @Override
    protected CourseIntroducePresenter initPresenter() {
        return new CourseIntroducePresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(CourseDetails courseDetails) {
        this.courseDetails = courseDetails;
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle(courseDetails.getTitle());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseIntroduceFragment.newInstance());
        fragments.add(CourseArrangeFragment.newInstance());
        fragments.add(TeacherIntroduceFragment.newInstance());
        ((SegmentTabLayout) findViewById(R.id.tab_layout)).setTabData(new String[]{"课程介绍", "课程安排", "老师介绍"}, this, R.id.fl_content, fragments);
    }

    @Override
    public void playLive(String aid, String liveUrl) {
        // PlayVideoActivity.start takes the URL first and the lesson id second, the reverse of
        // this method's parameter order.
        PlayVideoActivity.start(context, liveUrl, aid);
    }
}
