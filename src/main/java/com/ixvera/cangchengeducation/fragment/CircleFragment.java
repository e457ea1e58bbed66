/*
 * Circle home screen. The presenter loads the category list. fillData then builds one article page
 * per category behind an "all" page, with matching tabs. Tab taps and page swipes keep each other
 * in sync, and both restyle the tab titles. The title bar's search opens the search result screen,
 * and the airplane button opens the publish screen with the category list. The airplane icon
 * follows the stored school colour on resume and on colour-change events.
 */
package com.ixvera.cangchengeducation.fragment;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.CircleArticleSearchResultActivity;
import com.ixvera.cangchengeducation.activity.CirclePublishActivity;
import com.ixvera.cangchengeducation.adapter.CommonVPAdapter;
import com.ixvera.cangchengeducation.base.fragment.MultiStateFragment;
import com.ixvera.cangchengeducation.bean.Cate;
import com.ixvera.cangchengeducation.bean.MyTabEntity;
import com.ixvera.cangchengeducation.contract.CircleContract;
import com.ixvera.cangchengeducation.presenter.CirclePresenter;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CircleFragment
 * @Description 圈子
 */
public class CircleFragment extends MultiStateFragment<CirclePresenter> implements CircleContract.View {
    @BindView(R.id.title_bar)
    SearchTitleBar titleBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * Pages are appended in initVP in the same order as the tab titles, so index i here is tab i.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_airplane)
    ImageView ivAirplane;
    /**
     * Null until fillData runs; onViewClicked relies on that to ignore early taps.
     */
    private Cate cate;

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    protected CirclePresenter initPresenter() {
        return new CirclePresenter(context);
    }

    @Override
    protected void initView() {
        // Only listeners are attached here. Tabs and pages are created later in fillData, once the
        // presenter has data.
        initTitle();
        initTabLayout();
        initViewPage();
    }

    private void initViewPage() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab.
                setTabText(position);
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap jumps straight to its page, because smooth scrolling is off.
                setTabText(position);
                vpContent.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**  设置表文字被选中和不被选中的大小 */
    private void setTabText(int position) {
        // Only the tab at position gets size 16 and bold; every other tab gets 14 and plain. For
        // example, with three tabs and position 1, tab 1 is 16 bold while tabs 0 and 2 are 14
        // plain.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (position == i) {
                tabLayout.getTitleView(position).setTextSize(16);
                tabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
            } else {
                tabLayout.getTitleView(i).setTextSize(14);
                tabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
            }
        }
    }

    private void initTitle() {
        titleBar.setSearchTitleChildClickListener(new SearchTitleBar.SearchTitleChildClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void jumpSearch() {

            }

            @Override
            public void search(String s) {
                // Only a submitted search does anything; cancel and jumpSearch are left empty.
                CircleArticleSearchResultActivity.start(context, s);
            }
        });
    }

    private void initVP(List<Cate.ClassifyBean> tab) {
        List<String> mTitles = new ArrayList<>();
        // "全部" comes first, so page 0 is the unfiltered list.
        mTitles.add("全部");

        // An empty id and key give an all-categories list of type TYPE_ALL_CIRCLE.
        fragmentList.add(CircleArticleListFragment.newInstance("", "", CircleArticleListFragment.TYPE_ALL_CIRCLE));
        for (int i = 0; i < tab.size(); i++) {
            // The numeric classify id is turned into a string because CircleArticleListFragment
            // takes a string id.
            fragmentList.add(CircleArticleListFragment.newInstance(tab.get(i).getClassifyId() + "", "",CircleArticleListFragment.TYPE_ALL_CIRCLE));
            mTitles.add(tab.get(i).getClassifyName());
        }

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            tabs.add(new MyTabEntity(mTitles.get(i)));
        }
        tabLayout.setTabData(tabs);

        // The child fragment manager is used because the pages are nested inside this fragment.
        CommonVPAdapter adapter = new CommonVPAdapter(getChildFragmentManager(), fragmentList);
        vpContent.setAdapter(adapter);
    }

    @Override
    public void loadingData() {
        presenter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is reapplied only when a school colour is stored. The "null" argument is
        // ignored, since changeColor reads the colour from UserInfoUtils itself.
        if(UserInfoUtils.getSchoolColor(context) != null){
            changeColor("null");
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("event_type_change_color")
            }
    )
    public void changeColor(String color) {
        // The event's string is not used. The stored tab_color code picks the drawable, and a code
        // outside "1" to "10" leaves the icon unchanged.
        String tabColor = UserInfoUtils.getSchoolColor(context).getTab_color();
        switch (tabColor) {
            case "1":
                ivAirplane.setImageResource(R.drawable.icon_airplane10);
                break;
            case "2":
                ivAirplane.setImageResource(R.drawable.icon_airplane7);
                break;
            case "3":
                ivAirplane.setImageResource(R.drawable.icon_airplane5);
                break;
            case "4":
                ivAirplane.setImageResource(R.drawable.icon_airplane3);
                break;
            case "5":
                ivAirplane.setImageResource(R.drawable.icon_airplane6);
                break;
            case "6":
                ivAirplane.setImageResource(R.drawable.icon_airplane4);
                break;
            case "7":
                ivAirplane.setImageResource(R.drawable.icon_airplane);
                break;
            case "8":
                ivAirplane.setImageResource(R.drawable.icon_airplane8);
                break;
            case "9":
                ivAirplane.setImageResource(R.drawable.icon_airplane9);
                break;
            case "10":
                ivAirplane.setImageResource(R.drawable.icon_airplane2);
                break;
        }
    }

    @OnClick(R.id.ll_airplane)
    public void onViewClicked() {
        // cate is set only in fillData, so a tap before the data arrives does nothing. The
        // classify list is passed on as JSON.
        if(!UserInfoUtils.checkLogin(context) || cate == null){
            return;
        }
        CirclePublishActivity.start(context, GsonUtils.getInstance().toJson(cate.getClassify()));

    }


    @Override
    public void fillData(Cate cate) {
        // Keeps the data for the publish button, builds the pages, then styles tab 0 as selected,
        // because no selection callback has run yet.
        this.cate = cate;
        initVP(cate.getClassify());
        setTabText(0);
    }
}
