/*
 * Builds a four-tab homework helper screen. initView sets the title bar, then initVP pairs a
 * CommonTabLayout with a ViewPager that holds one child fragment per tab name. Two listeners keep
 * the tab strip and the pager in step in both directions: picking a tab moves the page, and
 * swiping a page moves the tab. onResume and the "event_type_change_color" bus event both recolor
 * the tab indicator and the selected text from the stored school color.
 */
package com.ixvera.cangchengeducation.fragment;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.CommonVPAdapter;
import com.ixvera.cangchengeducation.base.fragment.BaseFragment;
import com.ixvera.cangchengeducation.bean.MyTabEntity;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

public class TaskHelperFragment extends BaseFragment {
    /**
     * Filled once in initVP. Its order must match tabNameArr, because tab positions and pager
     * pages are paired by index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Tab titles. Index i here labels fragmentList entry i, so index 3 pairs with
     * MyWrongsFragment.
     */
    String[] tabNameArr = new String[]{"我的作业", "我的任务", "我的习题", "错题库"};

    public static TaskHelperFragment newInstance() {
        return new TaskHelperFragment();
    }

    @Override
    protected void initView() {
        titleBar.setTitle("作业小帮手");
        titleBar.showBack(false);
        initVP();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recoloring runs only when a school color is stored, since changeColor reads that stored
        // color without a null check. The "null" argument is not read by changeColor.
        if (UserInfoUtils.getSchoolColor(context) != null) {
            changeColor("null");
        }
    }

    @Subscribe(
            tags = {
                    @Tag("event_type_change_color")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void changeColor(String color) {
        UserInfoUtils.getSchoolColor(context).getTab_color();
        // The color comes from storage rather than from the event argument, so a bus event and
        // onResume give the same result. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, such as one lacking the leading '#'.
        tabLayout.setIndicatorColor(Color.parseColor(UserInfoUtils.getSchoolColor(context).getColor()));
        tabLayout.setTextSelectColor(Color.parseColor(UserInfoUtils.getSchoolColor(context).getColor()));
    }

    private void initVP() {

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabNameArr.length; i++) {
            tabEntities.add(new MyTabEntity(tabNameArr[i]));
        }
        tabLayout.setTabData(tabEntities);
        // Runs after setTabData, so getTabCount reports the four tabs and each title view exists
        // to be bolded.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTitleView(i).getPaint().setFakeBoldText(true);
        }
        fragmentList.add(MyTaskFragment.newInstance());
        fragmentList.add(MyMissionFragment.newInstance());
        fragmentList.add(MyExercisesFragment.newInstance());
        fragmentList.add(MyWrongsFragment.newInstance());

        // The child fragment manager ties the four pages to this fragment's lifecycle rather than
        // to the activity's.
        CommonVPAdapter vpAdapter = new CommonVPAdapter(getChildFragmentManager(), fragmentList);
        vpContent.setAdapter(vpAdapter);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false skips the smooth scroll, so jumping from tab 0 to tab 3 does not
                // animate through pages 1 and 2.
                vpContent.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reflects swipes back onto the tab strip, so the highlighted tab always matches
                // the visible page.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadingData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_helper;
    }
}
