/*
 * Shows the user's course schedule as a list of weeks whose rows expand and collapse, with a
 * calendar button in the title bar. Data is requested from the presenter on the first load and on
 * every pull-to-refresh, and the list passed to fillData switches the LoadingLayout between its
 * content and empty states. Tapping a course opens its introduction screen by its numeric id. The
 * calendar icon is chosen from the stored school tab color on each resume and whenever an rxbus
 * post tagged event_type_change_color arrives.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.CalendarActivity;
import com.ixvera.cangchengeducation.activity.CourseIntroduceActivity;
import com.ixvera.cangchengeducation.adapter.WeekAdapter;
import com.ixvera.cangchengeducation.base.fragment.MultiStateFragment;
import com.ixvera.cangchengeducation.bean.Week;
import com.ixvera.cangchengeducation.contract.MyCourseContract;
import com.ixvera.cangchengeducation.presenter.MyCoursePresenter;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class MyCourseFragment extends MultiStateFragment<MyCoursePresenter> implements MyCourseContract.View{
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;



    /**
     * Created in initRv; both the expand toggle and course selection read and change rows through
     * this adapter.
     */
    private WeekAdapter weekAdapter;

    public static MyCourseFragment newInstance() {
        return new MyCourseFragment();
    }

    /**
     * Gives the base class the LoadingLayout it uses as the multi-state view.
     */
    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.gragment_my_course;
    }

    /**
     * Sends the same request as pull-to-refresh; the refresh spinner is finished in fillData.
     */
    @Override
    protected void loadingData() {
        presenter.getData();
    }

    @Override
    protected MyCoursePresenter initPresenter() {
        return new MyCoursePresenter(context);
    }

    @Override
    protected void initView() {
        initTitleBar();
        initRv();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
    }

    private void initRv() {
        weekAdapter = new WeekAdapter();
        rvWeek.setLayoutManager(new LinearLayoutManager(context));
        rvWeek.setAdapter(weekAdapter);
        // Child clicks fire only for registered ids, so without this call the expand toggle below
        // would never run.
        weekAdapter.addChildClickViewIds(R.id.relativeLayout);
        weekAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.relativeLayout){
                    // Flips the row's expanded flag in place and rebinds only that position; for
                    // example, a collapsed row at position 2 becomes expanded and only row 2 is
                    // redrawn.
                    weekAdapter.getItem(position).setShowChild(!weekAdapter.getItem(position).isShowChild());
                    weekAdapter.notifyItemChanged(position);
                }
            }
        });
        weekAdapter.setSelectCourseListener(new WeekAdapter.SelectCourseListener() {
            @Override
            public void selectCourse(String courseId) {
                // The id arrives as a string and is parsed to an int; a non-numeric id throws
                // NumberFormatException.
                CourseIntroduceActivity.start(context,Integer.parseInt(courseId));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // changeColor ignores its argument, so any value works here; the check means the icon
        // lookup runs only once a school color has been stored.
        if (UserInfoUtils.getSchoolColor(context)!=null){
            changeColor("null");
        }
    }

    /**
     * Runs on the main thread for each rxbus post tagged event_type_change_color. It reads
     * tab_color from the stored school color, not from its parameter, and maps codes "1" to "10"
     * to ten calendar icons; any other code leaves the current icon as it is.
     */
    @Subscribe(tags = {
            @Tag("event_type_change_color")
    },thread = EventThread.MAIN_THREAD)
    public void changeColor(String color){
        switch(UserInfoUtils.getSchoolColor(context).getTab_color()){
            case "1":
                titleBar.setRightImg(R.drawable.icon_calendar10);
                break;
            case "2":
                titleBar.setRightImg(R.drawable.icon_calendar7);
                break;
            case "3":
                titleBar.setRightImg(R.drawable.icon_calendar5);
                break;
            case "4":
                titleBar.setRightImg(R.drawable.icon_calendar3);
                break;
            case "5":
                titleBar.setRightImg(R.drawable.icon_calendar6);
                break;
            case "6":
                titleBar.setRightImg(R.drawable.icon_calendar4);
                break;
            case "7":
                titleBar.setRightImg(R.drawable.icon_calendar);
                break;
            case "8":
                titleBar.setRightImg(R.drawable.icon_calendar8);
                break;
            case "9":
                titleBar.setRightImg(R.drawable.icon_calendar9);
                break;
            case "10":
                titleBar.setRightImg(R.drawable.icon_calendar2);
                break;
        }
    }

    private void initTitleBar() {
        titleBar.showBack(false);
        titleBar.setTitle("我的课程");
        // Default icon, shown until changeColor picks one that matches the school tab color.
        titleBar.setRightImg(R.drawable.icon_calendar);
        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {

            }

            @Override
            public void rightImgClick() {
                // Only the right image does anything; the back button is hidden, and its callback
                // and the right-text callback are empty.
                CalendarActivity.start(context);
            }

            @Override
            public void rightTextClick() {

            }
        });
    }

    @Override
    public void fillData(List<Week> courseList) {
        // Stops the pull-to-refresh spinner first, so it ends whether the list is empty or not.
        refreshLayout.finishRefresh();
        // A null or empty list shows the empty state and leaves the adapter's previous rows in
        // place.
        if (courseList!=null&&courseList.size()>0){
            weekAdapter.setNewInstance(courseList);
            showContent();
        }else {
            showEmpty();
        }
    }
}
