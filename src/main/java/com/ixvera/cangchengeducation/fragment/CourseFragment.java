/*
 * Shows, for one course category id, a horizontal strip of videos above a two-column grid of
 * schools. initView creates both adapters empty. loadingData sends the id from the arguments to
 * the presenter, and fillData replaces both lists with the result. Tapping a video plays it if it
 * has a URL, and tapping a school opens that school's video list.
 */
package com.ixvera.cangchengeducation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.PlayVideoActivity;
import com.ixvera.cangchengeducation.activity.SchoolCourseVideoListActivity;
import com.ixvera.cangchengeducation.adapter.CourseSchoolAdapter;
import com.ixvera.cangchengeducation.adapter.CourseVideoAdapter;
import com.ixvera.cangchengeducation.base.fragment.MultiStateFragment;
import com.ixvera.cangchengeducation.bean.CourseCateList;
import com.ixvera.cangchengeducation.bean.CourseSchool;
import com.ixvera.cangchengeducation.bean.CourseVideo;
import com.ixvera.cangchengeducation.contract.CourseFragmentContract;
import com.ixvera.cangchengeducation.presenter.CourseFragmentPresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.CommentRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ezy.ui.layout.LoadingLayout;

/**
 * @ClassName CourseFragment
 * @Description 课程
 */
public class CourseFragment extends MultiStateFragment<CourseFragmentPresenter> implements CourseFragmentContract.View {
    @BindView(R.id.rv_course)
    CommentRecyclerView rvCourse;
    @BindView(R.id.rv_school)
    CommentRecyclerView rvSchool;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private CourseVideoAdapter courseVideoAdapter;
    private CourseSchoolAdapter courseSchoolAdapter;

    /**
     * The id is stored under "id" and read back by getClassifyId when loading.
     */
    public static CourseFragment newInstance(String id) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getClassifyId() {
        return getArguments().getString("id");
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    protected CourseFragmentPresenter initPresenter() {
        return new CourseFragmentPresenter(context);
    }

    @Override
    protected void initView() {
        initCourseRV();
        initSchoolRV();
    }

    private void initSchoolRV() {
        courseSchoolAdapter = new CourseSchoolAdapter();
        // Schools are laid out two per row.
        rvSchool.setLayoutManager(new GridLayoutManager(context, 2));
        rvSchool.setAdapter(courseSchoolAdapter);
        courseSchoolAdapter.notifyDataSetChanged();
        courseSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes both the school's id and its name to the video list screen.
                SchoolCourseVideoListActivity.start(context, courseSchoolAdapter.getItem(position).getSchoolId(), courseSchoolAdapter.getItem(position).getSchoolName());
            }
        });
    }

    private void initCourseRV() {
        courseVideoAdapter = new CourseVideoAdapter();
        // A horizontal, non-reversed list, so videos scroll sideways.
        rvCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvCourse.setAdapter(courseVideoAdapter);
        courseVideoAdapter.notifyDataSetChanged();
        courseVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A video with an empty URL only shows a toast. The second argument to
                // PlayVideoActivity is an empty string here.
                if(!TextUtils.isEmpty(courseVideoAdapter.getItem(position).getVideoUrl())){
                    PlayVideoActivity.start(context, courseVideoAdapter.getItem(position).getVideoUrl(), "");
                }else{
                    UIUtils.showToast("暂无视频数据");
                }
            }
        });
    }

    @Override
    public void loadingData() {
        // Requires arguments from newInstance; the classify id selects which category's videos and
        // schools are fetched.
        presenter.getData(getClassifyId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void fillData(CourseCateList courseCateList) {
        // setNewInstance swaps in each list from the response, replacing whatever the adapters
        // held before.
        courseVideoAdapter.setNewInstance(courseCateList.getVideoList());
        courseSchoolAdapter.setNewInstance(courseCateList.getSchoolList());
    }
}
