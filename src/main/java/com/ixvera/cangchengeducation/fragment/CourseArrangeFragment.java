/*
 * Shows the course sections of the hosting CourseIntroduceActivity. Each section can be expanded
 * or collapsed, and tapping a lesson acts according to its status. The fragment loads nothing
 * itself: initView reads the sections from the activity's getCourseDetails, so it must be hosted
 * by that activity or the cast fails.
 */
package com.ixvera.cangchengeducation.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.CourseIntroduceActivity;
import com.ixvera.cangchengeducation.activity.PlayVideoActivity;
import com.ixvera.cangchengeducation.adapter.CourseInfoLevelOneAdapter;
import com.ixvera.cangchengeducation.base.fragment.BaseFragment;
import com.ixvera.cangchengeducation.bean.CourseInfoLevelOne;
import com.ixvera.cangchengeducation.bean.CourseInfoLevelTwo;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 课程安排
 */
public class CourseArrangeFragment extends BaseFragment {
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    private CourseInfoLevelOneAdapter courseInfoLevelOneAdapter;

    public static CourseArrangeFragment newInstance() {
        return new CourseArrangeFragment();
    }

    @Override
    protected void initView() {
        initRV();
    }

    private void initRV() {
        CourseIntroduceActivity courseIntroduceActivity = (CourseIntroduceActivity) getActivity();
        courseInfoLevelOneAdapter = new CourseInfoLevelOneAdapter();
        courseInfoLevelOneAdapter.addChildClickViewIds(R.id.ll_open_hide);
        courseInfoLevelOneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_open_hide){
                    // The section's showChild flag is flipped, and rebinding the row shows or
                    // hides its lessons.
                    boolean showChild = courseInfoLevelOneAdapter.getItem(position).isShowChild();
                    courseInfoLevelOneAdapter.getItem(position).setShowChild(!showChild);
                    courseInfoLevelOneAdapter.notifyItemChanged(position);
                }
            }
        });
        courseInfoLevelOneAdapter.setSelectCourseListener(new CourseInfoLevelOneAdapter.SelectCourseListener() {
            @Override
            public void selectCourse(CourseInfoLevelTwo item) {
                // Status 1 asks the activity for getCarRoom with the lesson's aid. Status 3 plays
                // the video if its URL is non-empty and otherwise shows a toast. Any other status
                // does nothing.
                int status = item.getStatus();
                switch (status){
                    case 1:
                        ((CourseIntroduceActivity) getActivity()).getCarRoom("" + item.getAid());
                        break;
                    case 3:
                        if(!TextUtils.isEmpty(item.getVideo_url())){
                            PlayVideoActivity.start(context, item.getVideo_url(), "" + item.getAid());
                        }else {
                            UIUtils.showToast("暂无视频数据");
                        }
                        break;
                }
            }
        });
        rvCourse.setLayoutManager(new LinearLayoutManager(context));
        rvCourse.setAdapter(courseInfoLevelOneAdapter);
        // Sections are set after the adapter is attached, taken straight from the activity's
        // loaded details.
        courseInfoLevelOneAdapter.setNewInstance(courseIntroduceActivity.getCourseDetails().getCourse_section());
    }

    /**
     * Empty, because the data already comes from the activity in initRV.
     */
    @Override
    protected void loadingData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_arrange;
    }
}
