/*
 * Shows article search results in a refreshable, paged list. The presenter gets the search key
 * from the intent, onCreate loads page one, and a new query from the search bar updates the key
 * and starts a refresh. The adapter and the activity share mDataList, so presenter results, praise
 * toggles and comment counts all change the same items the list shows. Praise goes through the
 * presenter, and its success is re-broadcast on the bus, so every subscriber updates counts by
 * article id.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.CircleArticleListAdapter;
import com.ixvera.cangchengeducation.base.activity.RefreshActivity;
import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;
import com.ixvera.cangchengeducation.contract.CircleArticleSearchResultContract;
import com.ixvera.cangchengeducation.presenter.CircleArticleSearchResultPresent;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * 文章搜索结果
 */
public class CircleArticleSearchResultActivity extends RefreshActivity<CircleArticleItem, CircleArticleSearchResultPresent> implements CircleArticleSearchResultContract.View {
    @BindView(R.id.search_bar)
    SearchTitleBar searchBar;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    /**
     * Built over the inherited mDataList, so changes to that list show up once refreshAdapter
     * notifies the adapter.
     */
    private CircleArticleListAdapter articleListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRV();
        // The first load is page 1 with the refresh option, searching for the key that
        // initPresenter set.
        presenter.getDataList(1, RefreshPresenter.OPTION_REFRESH);
    }


    public static void start(Activity activity, String searchKey) {
        Intent intent = new Intent(activity, CircleArticleSearchResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        activity.startActivity(intent);
    }

    private String getSearchKey() {
        return getIntent().getStringExtra("searchKey");
    }

    private void initRV() {
        articleListAdapter = new CircleArticleListAdapter(R.layout.item_article, mDataList);
        // Registering the praise view lets onItemChildClick receive taps on it.
        articleListAdapter.addChildClickViewIds(R.id.ll_praise);
        articleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opening an article and praising both need a logged-in user.
                if (!UserInfoUtils.checkLogin(context)) {
                    return;
                }
                ArticleDetailsActivity.start(context, articleListAdapter.getItem(position).getId(), articleListAdapter.getItem(position).getCommentNum());
            }
        });

        articleListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_praise) {
                    if (!UserInfoUtils.checkLogin(context)) {
                        return;
                    }
                    // The position is passed along so that praiseSuccess can look up the article
                    // id afterwards.
                    presenter.postPraise(mDataList.get(position).getId(), position);
                }
            }
        });
        rvArticle.setLayoutManager(new LinearLayoutManager(context));
        rvArticle.setAdapter(articleListAdapter);
    }

    private void initTitleBar() {
        searchBar.setSearchTitleChildClickListener(new SearchTitleBar.SearchTitleChildClickListener() {
            @Override
            public void search(String key) {
                presenter.setSearchKey(key);
                // The new key is stored on the presenter first, so the refresh started here
                // searches for it.
                refreshLayout.autoRefresh();
            }

            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void jumpSearch() {

            }


        });
        // Puts the query the screen was opened with into the search box.
        searchBar.setSearchKey(getSearchKey());
    }

    @Override
    protected CircleArticleSearchResultPresent initPresenter() {
        // The key is set before the presenter is returned, so the first getDataList call in
        // onCreate already searches for the starting query.
        CircleArticleSearchResultPresent present = new CircleArticleSearchResultPresent(context);
        present.setSearchKey(getSearchKey());
        return present;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void refreshAdapter() {
        articleListAdapter.notifyDataSetChanged();
    }


    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_circel_article_search_result;
    }

    @Subscribe(tags = {
            @Tag("event_type_comment_circle_article")
    }, thread = EventThread.MAIN_THREAD)
    public void commentSuccess(Integer articleId) {
        // Only the first article with a matching id gets its comment count raised by one, and only
        // that row is redrawn.
        for (int i = 0; i < articleListAdapter.getItemCount(); i++) {
            if (articleListAdapter.getItem(i).getId() == articleId) {
                articleListAdapter.getItem(i).setCommentNum(articleListAdapter.getItem(i).getCommentNum() + 1);
                articleListAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    @Subscribe(tags = {
            @Tag("event_type_praise_success")
    }, thread = EventThread.MAIN_THREAD)
    public void praise(Integer postId) {
        // The loop has no break, so every entry with this id is toggled. For example, isPraise 1
        // with praiseNum 5 becomes 0 and 4, and isPraise 0 with 5 becomes 1 and 6. Any value other
        // than 1 counts as not praised.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getId() == postId) {
                int isPraise = mDataList.get(i).getIsPraise();
                int praiseNum = mDataList.get(i).getPraiseNum();
                if (isPraise == 1) {
                    isPraise = 0;
                    praiseNum--;
                } else {
                    isPraise = 1;
                    praiseNum++;
                }
                mDataList.get(i).setIsPraise(isPraise);
                mDataList.get(i).setPraiseNum(praiseNum);
                articleListAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void praiseSuccess(int position) {
        // Posts the article id rather than the position, so subscribers match by id. This screen's
        // own praise handler then does the toggle.
        RxBus.get().post("event_type_praise_success", mDataList.get(position).getId());
    }

}
