/*
 * Builds the home page. initView sets up the search bar, four lists and pull-to-refresh;
 * loadingData, a refresh and the bind_school_success bus event each ask HomePresenter for data.
 * fillData receives a HomePage, keeps it in homePage, rebuilds the banner and hands each list its
 * part of the page. Taps on list items, banner pages and the advert image open detail screens,
 * some only after UserInfoUtils.checkLogin passes. The adapters must exist before fillData runs,
 * since fillData only swaps their data.
 */
package com.ixvera.cangchengeducation.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.AllCourseActivity;
import com.ixvera.cangchengeducation.activity.BannerDetailsActivity;
import com.ixvera.cangchengeducation.activity.CourseActivity;
import com.ixvera.cangchengeducation.activity.RecommendSchoolActivity;
import com.ixvera.cangchengeducation.activity.SchoolCourseDetailsActivity;
import com.ixvera.cangchengeducation.activity.SchoolDetailsActivity;
import com.ixvera.cangchengeducation.activity.SearchActivity;
import com.ixvera.cangchengeducation.adapter.BannerAdapter;
import com.ixvera.cangchengeducation.adapter.CourseAdapter;
import com.ixvera.cangchengeducation.adapter.HotCourseAdapter;
import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.adapter.HotSchoolAdapter;
import com.ixvera.cangchengeducation.adapter.RecommendCourseAdapter;
import com.ixvera.cangchengeducation.base.fragment.MultiStateFragment;
import com.ixvera.cangchengeducation.bean.BannerUrl;
import com.ixvera.cangchengeducation.bean.CourseInfo;
import com.ixvera.cangchengeducation.bean.HomePage;
import com.ixvera.cangchengeducation.bean.HotCourseInfo;
import com.ixvera.cangchengeducation.bean.RecommendCourse;
import com.ixvera.cangchengeducation.contract.HomeContract;
import com.ixvera.cangchengeducation.presenter.HomePresenter;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentRecyclerView;
import com.ixvera.cangchengeducation.widget.CustomImageView25;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MultiStateFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.rv_hot_school)
    CommentRecyclerView rvHotSchool;
    @BindView(R.id.rv_recommend_course)
    CommentRecyclerView rvRecommendCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_hot_course)
    CommentRecyclerView rvHotCourse;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.iv_course)
    CustomImageView25 ivCourse;
    @BindView(R.id.search_title_bar)
    SearchTitleBar searchTitleBar;
    /**
     * Replaced with a new list on every initBanner call, so the banner holds only the latest
     * page's entries.
     */
    private ArrayList<BannerUrl> bannerUrlList = new ArrayList<>();
    @BindView(R.id.rv_course)
    CommentRecyclerView rvCourse;
    private CourseAdapter courseAdapter;
    private RecommendCourseAdapter recommendCourseAdapter;
    private HotSchoolAdapter hotSchoolAdapter;
    private HotCourseAdapter hotCourseAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * The last page passed to fillData; onViewClicked reads its advert list when the image is
     * tapped.
     */
    private HomePage homePage;
    /**
     * 缺省页面
     */
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Hands the MultiStateFragment base the LoadingLayout bound from this layout.
     */
    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter(context);
    }

    /**
     * Every adapter is created and attached here before any data arrives. Load-more is switched
     * off, so pull-down refresh is the only gesture that refetches.
     */
    @Override
    protected void initView() {
        initTitle();
        initCourseRV();
        initHotCourseRV();
        initHotSchoolRV();
        initRecommendRV();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs before the request is made, so the refresh indicator closes
                // at once instead of waiting for the new data.
                refreshLayout.finishRefresh();
                presenter.getData();
            }
        });
    }

    private void initTitle() {
        // Of the three callbacks only jumpSearch acts, opening SearchActivity; search and cancel
        // are left empty.
        searchTitleBar.setSearchTitleChildClickListener(new SearchTitleBar.SearchTitleChildClickListener() {
            @Override
            public void search(String searchKey) {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void jumpSearch() {
                SearchActivity.start(context);
            }
        });
        searchTitleBar.showLine(false);
    }

    /**
     * Two-column grid of recommended courses; a tap opens SchoolCourseDetailsActivity with the
     * item's course ID turned into a string by appending "".
     */
    private void initRecommendRV() {
        recommendCourseAdapter = new RecommendCourseAdapter();
        recommendCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SchoolCourseDetailsActivity.start(context, recommendCourseAdapter.getItem(position).getCourseId() + "");
            }
        });
        rvRecommendCourse.setLayoutManager(new GridLayoutManager(context, 2));
        rvRecommendCourse.setAdapter(recommendCourseAdapter);
        rvRecommendCourse.setNestedScrollingEnabled(false);
    }

    /**
     * Vertical list of hot schools; a tap opens SchoolDetailsActivity with the item's school ID as
     * a string.
     */
    private void initHotSchoolRV() {
        rvHotSchool.setLayoutManager(new LinearLayoutManager(context));
        hotSchoolAdapter = new HotSchoolAdapter();
        hotSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SchoolDetailsActivity.start(context, hotSchoolAdapter.getItem(position).getSchoolId() + "");
            }
        });
        rvHotSchool.setAdapter(hotSchoolAdapter);
        rvHotSchool.setNestedScrollingEnabled(false);
    }

    /**
     * Horizontal, non-reversed list of popular courses; a tap opens SchoolCourseDetailsActivity
     * for that course's ID.
     */
    private void initHotCourseRV() {
        hotCourseAdapter = new HotCourseAdapter();
        rvHotCourse.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        hotCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SchoolCourseDetailsActivity.start(context, hotCourseAdapter.getItem(position).getCourseId() + "");
            }
        });
        rvHotCourse.setAdapter(hotCourseAdapter);
        rvHotCourse.setNestedScrollingEnabled(false);
    }


    /**
     * Five-column category grid. A category whose classify type is 2 opens AllCourseActivity. Any
     * other type opens CourseActivity with its classify ID and name.
     */
    private void initCourseRV() {
        courseAdapter = new CourseAdapter();
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (courseAdapter.getItem(position).getClassifyType() == 2) {
                    AllCourseActivity.start(context);
                } else {
                    CourseActivity.start(context, courseAdapter.getItem(position).getClassifyId(), courseAdapter.getItem(position).getClassifyName());
                }
            }
        });
        rvCourse.setLayoutManager(new GridLayoutManager(context, 5));
        rvCourse.setAdapter(courseAdapter);
        rvCourse.setNestedScrollingEnabled(false);
    }

    /**
     * Sizes the banner to the screen width minus DensityUtils.dip2px(context, 32), with a height
     * of 0.56 times that width, truncated. With a 1080-pixel screen and a 96 result, the width is
     * 984 and the height is (int) 551.04 = 551. A new adapter and list are set on each call, so a
     * refresh replaces the old pages rather than adding to them.
     */
    private void initBanner(List<BannerUrl> bannerUrls) {
        bannerUrlList=new  ArrayList<BannerUrl>();
        ViewGroup.LayoutParams layoutParams = this.banner.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 32.0F);
        layoutParams.height = (int) (layoutParams.width * 0.56);
        this.banner.setLayoutParams(layoutParams);
        bannerAdapter = new BannerAdapter(context);
        this.banner.loadImage(bannerAdapter);
        bannerUrlList.addAll(bannerUrls);
        // Each page is inflated from item_home_page_banner and drawn through the BannerAdapter
        // passed to loadImage just above.
        this.banner.setBannerData(R.layout.item_home_page_banner, bannerUrlList);
        this.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerUrl bannerUrl = (BannerUrl) model;
                // Type 4 opens school details and type 3 opens course details; both return without
                // jumping when checkLogin fails. Type 2 opens BannerDetailsActivity with no login
                // check, and any other type does nothing. The jump ID is passed on as the banner
                // gives it.
                switch (bannerUrl.getBannerType()) {
                    case 4:
                        if (!UserInfoUtils.checkLogin(context)) return;
                        SchoolDetailsActivity.start(context, bannerUrl.getBannerJumpId());
                        break;
                    case 3:
                        if (!UserInfoUtils.checkLogin(context)) return;
                        SchoolCourseDetailsActivity.start(context, bannerUrl.getBannerJumpId());
                        break;
                    case 2:
                        BannerDetailsActivity.start(context, bannerUrl.getBannerJumpId());
                        break;
                }

            }
        });
    }

    @Override
    public void loadingData() {
        presenter.getData();
    }

    /**
     * Runs on the main thread whenever an RxBus event tagged bind_school_success arrives, and
     * reloads the whole page.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("bind_school_success")
    })
    public void bindSchoolSuccess(String phone) {
        Log.e("filldata", "Success=getData()");
        presenter.getData();
    }

    /**
     * ll_more opens RecommendSchoolActivity; iv_course follows the advert rules described in the
     * case below.
     */
    @OnClick({R.id.ll_more, R.id.iv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                RecommendSchoolActivity.start(context);
                break;
            case R.id.iv_course:
                // Only the first advert is read. It follows the same type rules as the banner: 4
                // and 3 need a login, 2 does not, and other types or no advert do nothing.
                if (homePage.getAdvert().size() == 0) break;
                switch (homePage.getAdvert().get(0).getAdvertType()) {
                    case 4:
                        if (!UserInfoUtils.checkLogin(context)) return;
                        SchoolDetailsActivity.start(context, homePage.getAdvert().get(0).getAdvertJumpId() + "");
                        break;
                    case 3:
                        if (!UserInfoUtils.checkLogin(context)) return;
                        SchoolCourseDetailsActivity.start(context, homePage.getAdvert().get(0).getAdvertJumpId() + "");
                        break;
                    case 2:
                        BannerDetailsActivity.start(context, homePage.getAdvert().get(0).getAdvertJumpId() + "");
                        break;
                }
                break;
        }
    }

    @Override
    public void fillData(HomePage homePage) {
        // Logs the whole page as JSON, through Gson, at error level on every load.
        Log.e("filldata", "homePage.getClassify()= " + new Gson().toJson(homePage));

        // Stored before anything else so that a later advert tap reads this page.
        this.homePage = homePage;
        initBanner(homePage.getBanner());
        // The names cross over: classify feeds the category grid, popularClassify the horizontal
        // hot-course list, hotSchool the school list and hotCourse the two-column recommended
        // grid.
        courseAdapter.setNewInstance(homePage.getClassify());
        hotCourseAdapter.setNewInstance(homePage.getPopularClassify());
        hotSchoolAdapter.setNewInstance(homePage.getHotSchool());
        recommendCourseAdapter.setNewInstance(homePage.getHotCourse());
        // Only the first advert's image is shown, when there is one.
        if (homePage.getAdvert().size() > 0)
            GlideUtils.loadImage(context, homePage.getAdvert().get(0).getAdvertImg(), ivCourse);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

}
