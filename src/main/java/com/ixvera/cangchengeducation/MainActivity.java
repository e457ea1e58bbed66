/*
 * Builds a five-tab home screen in which each tab's fragment is added once and then only shown or
 * hidden, never replaced. onCreate fills two parallel lists, tabs and fragments, whose indices
 * match, then gives the tab titles to the CommonTabLayout and shows tab 0. It also asks the
 * presenter for the school colour, banners and user info. The presenter answers through
 * changeColor, fillBannerData and pushInfoData, which apply the colour, store the first banner and
 * pass the info to the user-centre fragment.
 */
package com.ixvera.cangchengeducation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.MyTabEntity;
import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;
import com.ixvera.cangchengeducation.contract.MainContract;
import com.ixvera.cangchengeducation.fragment.CircleFragment;
import com.ixvera.cangchengeducation.fragment.HomeFragment;
import com.ixvera.cangchengeducation.fragment.MyCourseFragment;
import com.ixvera.cangchengeducation.fragment.TaskHelperFragment;
import com.ixvera.cangchengeducation.fragment.UserCenterFragment;
import com.ixvera.cangchengeducation.presenter.MainPresenter;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.SPUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tabs, the school colour and the ad kept for the next start.
 */
public class MainActivity extends MVPActivity<MainPresenter> implements MainContract.View {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private CommonTabLayout tabLayout;

    /**
     * Starts from the given activity; context only names the package for the Intent.
     */
    public static void start(Context context, Activity activity) {
        activity.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.main_tab_bar);
        addTab("首页", HomeFragment.newInstance());
        addTab("课程", MyCourseFragment.newInstance());
        addTab("圈子", CircleFragment.newInstance());
        addTab("助手", TaskHelperFragment.newInstance());
        addTab("我的", UserCenterFragment.newInstance());
        // Runs after every addTab call, so the bar receives all five entries at once.
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Every fragment was added hidden, so without this first call the content area stays empty
        // until a tab is tapped.
        showTab(0);
        presenter.getColor();
        presenter.getBanner(5);
        presenter.getInfo();
    }

    /**
     * Appends to tabs and fragments together, so index i in one list matches index i in the other,
     * which showTab and the bar's positions rely on. commitNow attaches the fragment
     * synchronously, so it exists before showTab runs.
     */
    private void addTab(String title, Fragment fragment) {
        tabs.add(new MyTabEntity(title));
        fragments.add(fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).hide(fragment).commitNow();
    }

    /**
     * Shows the fragment at position and hides all the others in one transaction; for example,
     * position 2 shows the circle fragment and hides the other four. commitNow applies this before
     * returning.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitNow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(context);
    }

    @Override
    public void changeColor(SchoolColorBean color) {
        UserInfoUtils.saveSchoolColor(context, color);
        // Color.parseColor throws IllegalArgumentException if the server's colour string is not a
        // valid colour such as "#RRGGBB".
        tabLayout.setTextSelectColor(Color.parseColor(color.getColor()));
        // Listeners on this RxBus tag receive the raw colour string.
        RxBus.get().post("event_type_change_color", color.getColor());
    }

    @Override
    public void fillBannerData(List<BannerListBean> list) {
        // A null or empty list leaves any stored banner unchanged; only the first entry is kept,
        // serialised to JSON.
        if (list != null && !list.isEmpty()) {
            SPUtils.getInstance().put(context, "guanggao", GsonUtils.getInstance().toJson(list.get(0)));
        }
    }

    @Override
    public void pushInfoData(OtherInfo info) {
        // Only the user-centre fragment receives the info; the others are skipped.
        for (Fragment fragment : fragments) {
            if (fragment instanceof UserCenterFragment) {
                ((UserCenterFragment) fragment).pushData(info);
            }
        }
    }
}
