/*
 * Loads the course category list into a five-column grid and opens CourseActivity for a tapped
 * item. onCreate shows the loading state before asking the presenter, which later calls fillData
 * with the list.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.CoursesAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.comment.CourseInfos;
import com.ixvera.cangchengeducation.contract.AllCourseContract;
import com.ixvera.cangchengeducation.presenter.AllCoursePresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import java.util.List;

import ezy.ui.layout.LoadingLayout;

/**
 * 全部分类: every course category; one opens its courses.
 */
public class AllCourseActivity extends MultiStateActivity<AllCoursePresenter> implements AllCourseContract.View {
    private CoursesAdapter coursesAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllCourseActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle("全部分类");
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        coursesAdapter = new CoursesAdapter();
        // The item's course id and school name become CourseActivity's classifyId and
        // classifyName, which set its fragment argument and its title.
        coursesAdapter.setOnItemClickListener((adapter, view, position) ->
                CourseActivity.start(context, coursesAdapter.getItem(position).getCourseId(), coursesAdapter.getItem(position).getSchoolName()));
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(context, 5));
        rvList.setAdapter(coursesAdapter);
        // Called before the request, so the loading view is up while the request runs.
        showLoading();
        presenter.getCourseList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    protected AllCoursePresenter initPresenter() {
        return new AllCoursePresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(List<CourseInfos> list) {
        // Replaces the adapter's whole list, so a repeated load does not add to it.
        coursesAdapter.setNewInstance(list);
    }
}
