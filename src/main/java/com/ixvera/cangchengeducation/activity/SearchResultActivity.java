/*
 * Shows the schools and courses that match the keyword passed in the "key" extra. onCreate puts
 * that key into the title bar, sets up a one-column school list and a two-column course grid, and
 * asks the presenter for results. fillData replaces both lists from one SearchResult. A new search
 * from the title bar and pull-to-refresh both go to the presenter without leaving the screen.
 * MultiStateActivity shows its loading states in loading_layout.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.HotSchoolAdapter;
import com.ixvera.cangchengeducation.adapter.RecommendCourseAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.SearchResult;
import com.ixvera.cangchengeducation.contract.SearchResultContract;
import com.ixvera.cangchengeducation.presenter.SearchResultPresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * 搜索结果: the schools and courses that match the key; pull to search again.
 */
public class SearchResultActivity extends MultiStateActivity<SearchResultPresenter> implements SearchResultContract.View {
    private HotSchoolAdapter schoolAdapter;
    private RecommendCourseAdapter courseAdapter;

    /**
     * The key travels as the "key" extra and is read back by getKey.
     */
    public static void start(Context context, String key) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * Always returns the launch key. A search typed on this screen does not change the extra.
     */
    private String getKey() {
        return getIntent().getStringExtra("key");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchTitleBar searchBar = findViewById(R.id.search_bar);
        searchBar.setSearchKey(getKey());
        searchBar.setSearchTitleChildClickListener(new SearchTitleBar.SearchTitleChildClickListener() {
            @Override
            public void search(String key) {
                if (TextUtils.isEmpty(key)) {
                    UIUtils.showToast("请输入搜索内容");
                    return;
                }
                // Searches again in place. Only the presenter sees the new key; the Intent extra
                // keeps the first one.
                presenter.getData(key, true);
            }

            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void jumpSearch() {
            }
        });
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        // Results come back in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            // The pull indicator is closed at once, not when new results arrive.
            layout.finishRefresh();
            presenter.refresh();
        });

        schoolAdapter = new HotSchoolAdapter();
        // The numeric school id is turned into a String with + "" because the details screen takes
        // a String. The course click below does the same.
        schoolAdapter.setOnItemClickListener((adapter, view, position) -> SchoolDetailsActivity.start(context, schoolAdapter.getItem(position).getSchoolId() + ""));
        RecyclerView rvSchool = findViewById(R.id.rv_school);
        rvSchool.setLayoutManager(new LinearLayoutManager(context));
        rvSchool.setAdapter(schoolAdapter);

        courseAdapter = new RecommendCourseAdapter();
        courseAdapter.setOnItemClickListener((adapter, view, position) -> SchoolCourseDetailsActivity.start(context, courseAdapter.getItem(position).getCourseId() + ""));
        RecyclerView rvCourse = findViewById(R.id.rv_course);
        rvCourse.setLayoutManager(new GridLayoutManager(context, 2));
        rvCourse.setAdapter(courseAdapter);

        // The first search uses the launch key and skips the empty check that typed searches get.
        presenter.getData(getKey(), true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(SearchResult searchResult) {
        // Both lists are replaced together, so results from two different keys never mix.
        schoolAdapter.setNewInstance(searchResult.getSchoolList());
        courseAdapter.setNewInstance(searchResult.getCourseList());
    }
}
