/*
 * Lists one school's course videos in a two-column grid. start passes the school id and name.
 * onCreate titles the screen with the name, builds the adapter and its click handler, attaches it
 * to the list, raises the loading state and asks the presenter for the videos, which fillData then
 * puts in the adapter. Tapping a video plays its URL in PlayVideoActivity, or shows a toast when
 * the video has no URL.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.CourseVideoAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.CourseVideo;
import com.ixvera.cangchengeducation.contract.SchoolCourseVideoListContract;
import com.ixvera.cangchengeducation.presenter.SchoolCourseVideoListPresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import java.util.List;

import ezy.ui.layout.LoadingLayout;

/**
 * A school's course videos; one plays.
 */
public class SchoolCourseVideoListActivity extends MultiStateActivity<SchoolCourseVideoListPresenter> implements SchoolCourseVideoListContract.View {
    /**
     * Created in onCreate rather than at declaration, so fillData depends on onCreate having run
     * first.
     */
    private CourseVideoAdapter courseVideoAdapter;

    public static void start(Context context, int schoolId, String schoolName) {
        Intent intent = new Intent(context, SchoolCourseVideoListActivity.class);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("schoolName", schoolName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle(getIntent().getStringExtra("schoolName"));
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        courseVideoAdapter = new CourseVideoAdapter();
        courseVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is fetched by position at click time, from the adapter's current list.
            CourseVideo video = courseVideoAdapter.getItem(position);
            // TextUtils.isEmpty treats null and "" alike, so a video with either gets the toast
            // and the player is never opened.
            if (TextUtils.isEmpty(video.getVideoUrl())) {
                UIUtils.showToast("暂无视频数据");
            } else {
                // Passes "" for the lesson id, since no lesson is involved here.
                PlayVideoActivity.start(context, video.getVideoUrl(), "");
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(context, 2));
        rvList.setAdapter(courseVideoAdapter);
        showLoading();
        // A missing school id falls back to 0.
        presenter.getData(getIntent().getIntExtra("schoolId", 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    protected SchoolCourseVideoListPresenter initPresenter() {
        return new SchoolCourseVideoListPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(List<CourseVideo> list) {
        courseVideoAdapter.setNewInstance(list);
    }
}
