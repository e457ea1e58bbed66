/*
 * Shows the list of recommended schools, with a search bar that reloads the list for a keyword.
 * onCreate sets up the title, the search listener and the adapter, then loads the list with an
 * empty key. Tapping a school opens its details page, but only after a login check passes. Data
 * comes back from the presenter through fillData.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.adapter.HotSchoolAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.contract.RecommendSchoolContract;
import com.ixvera.cangchengeducation.presenter.RecommendSchoolPresenter;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 更多推荐学校
 */
public class RecommendSchoolActivity extends MultiStateActivity<RecommendSchoolPresenter> implements RecommendSchoolContract.View {
    /**
     * Bound by ButterKnife to views in activity_recommend_school;
     * RecommendSchoolActivity_ViewBinding assigns the same four fields.
     */
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.search_bar)
    SearchTitleBar searchBar;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;

    /**
     * Created in initRV and read by fillData and by the item-click listener.
     */
    private HotSchoolAdapter hotSchoolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_school;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initSearch();
        // The adapter is created before the first getData call so that fillData has somewhere to
        // put results.
        initRV();

        // The first load uses an empty key and false; a search uses the typed key and true.
        presenter.getData("", false);
    }

    /**
     * Opens the page with no extras.
     */
    public static void start(Activity context){
        Intent intent = new Intent(context, RecommendSchoolActivity.class);
        context.startActivity(intent);
    }


    private void initRV(){
        hotSchoolAdapter = new HotSchoolAdapter();

        rvSchool.setLayoutManager(new LinearLayoutManager(context));
        rvSchool.setAdapter(hotSchoolAdapter);

        //推荐学校点击
        hotSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            // If the user is not logged in, checkLogin returns false and the tap does nothing.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //学校详情，学校id
                if(!UserInfoUtils.checkLogin(context)){
                    return;
                }
                // The integer school id is turned into a string, because
                // SchoolDetailsActivity.start takes a string here.
                SchoolDetailsActivity.start(context, hotSchoolAdapter.getItem(position).getSchoolId() + "");
            }
        });

    }


    private void initSearch(){
        // Only search does anything; jumpSearch and cancel are left empty.
        searchBar.setSearchTitleChildClickListener(new SearchTitleBar.SearchTitleChildClickListener() {
            @Override
            public void search(String key) {
                // Each search replaces the list through fillData, so the results are not added to
                // the earlier ones.
                presenter.getData(key, true);
            }

            @Override
            public void jumpSearch() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    private void initTitle() {
        titleBar.setTitle("更多推荐");

        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {

            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightTextClick() {

            }

            @Override
            public void rightImgClick() {

            }
        });
    }


    @Override
    protected RecommendSchoolPresenter initPresenter() {
        // Gives the presenter the activity context.
        return new RecommendSchoolPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        // Gives the base class the layout it switches between loading, content and empty states.
        return loadingLayout;
    }

    @Override
    public void fillData(List<HotSchool> schoolList) {
        // Replaces the adapter's rows with the new result.
        hotSchoolAdapter.setNewInstance(schoolList);
    }
}
