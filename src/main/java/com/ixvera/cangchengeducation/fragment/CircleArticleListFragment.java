/*
 * Shows a refreshable list of circle articles for one category, search keyword and circle type,
 * all stored in the fragment arguments by newInstance. initPresenter copies those arguments into
 * the presenter. loadingData then asks it for page 1, and the base RefreshFragment fills
 * mDataList, which the adapter shares. A praise tap goes to the presenter, whose praiseSuccess
 * callback flips that row's praise flag and count. RxBus events from other screens update praise
 * or comment counts, or reload the list, always on the main thread.
 */
package com.ixvera.cangchengeducation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.ArticleDetailsActivity;
import com.ixvera.cangchengeducation.adapter.CircleArticleListAdapter;
import com.ixvera.cangchengeducation.base.fragment.RefreshFragment;
import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;
import com.ixvera.cangchengeducation.contract.CircleArticleListContract;
import com.ixvera.cangchengeducation.presenter.CircleArticleListPresenter;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * @ClassName CircleArticleListFragment
 * @Description 圈子--文章列表
 */
public class CircleArticleListFragment extends RefreshFragment<CircleArticleItem, CircleArticleListPresenter> implements CircleArticleListContract.View {

    /**
     *  全部圈子
     */
    public static final int TYPE_ALL_CIRCLE = 0;
    /**
     *  我的圈子
     */
    public static final int TYPE_MY_CIRCLE = 1;

    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private CircleArticleListAdapter articleListAdapter;


    /**
     * CircleFragment passes an empty id and key for its "全部" tab. An empty id makes
     * publishCircleSuccess reload this list on any publish.
     */
    public static CircleArticleListFragment newInstance(String id,String searchKey,int myCircle) {
        CircleArticleListFragment fragment = new CircleArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("searchKey", searchKey);
        bundle.putInt("myCircle", myCircle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Depends on arguments set by newInstance; without them getArguments() returns null and this
     * line throws.
     */
    private String getCircleId() {
        return getArguments().getString("id");
    }

    private String getSearchKey() {
        return getArguments().getString("searchKey");
    }
    private int getMyCircle() {
        return getArguments().getInt("myCircle");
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

    /**
     * Runs after the arguments exist, so the id, circle type and keyword reach the presenter
     * before its first request.
     */
    @Override
    protected CircleArticleListPresenter initPresenter() {
        CircleArticleListPresenter circleArticleListPresenter = new CircleArticleListPresenter(context);
        circleArticleListPresenter.setId(getCircleId());
        circleArticleListPresenter.setMyCircle(getMyCircle());
        circleArticleListPresenter.setKeyword(getSearchKey());
        return circleArticleListPresenter;
    }


    @Override
    protected void initView() {
        initRV();
    }

    private void initRV() {
        // The adapter wraps mDataList itself. In-place edits followed by a notify call, as in
        // praise and refreshAdapter, show up without handing over a new list.
        articleListAdapter = new CircleArticleListAdapter(R.layout.item_article, mDataList);
        // Registering ll_praise is what makes the child-click listener below fire for that view.
        articleListAdapter.addChildClickViewIds(R.id.ll_praise);
        articleListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_praise){
                    if(!UserInfoUtils.checkLogin(context)){
                        return;
                    }
                    // The row position travels with the request so praiseSuccess can update the
                    // same row when the presenter reports back.
                    presenter.postPraise(mDataList.get(position).getId(),position);
                }
            }
        });
        articleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(!UserInfoUtils.checkLogin(context)){
                    return;
                }
                // The current comment count is passed along with the article id.
                ArticleDetailsActivity.start(context, articleListAdapter.getItem(position).getId(),
                        articleListAdapter.getItem(position).getCommentNum());
            }
        });
        rvArticle.setLayoutManager(new LinearLayoutManager(context));
        rvArticle.setAdapter(articleListAdapter);
    }

    @Override
    public void loadingData() {
        // Always page 1 with OPTION_REFRESH, so the first load behaves like a pull-to-refresh.
        presenter.getDataList(1, RefreshPresenter.OPTION_REFRESH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_article_list;
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("event_type_praise_success")
            }
    )
    public void  praise(Integer id) {
        for (int i = 0;i < mDataList.size(); i++) {
            if(mDataList.get(i).getId() == id){
                int isPraise = mDataList.get(i).getIsPraise();
                int praiseNum = mDataList.get(i).getPraiseNum();
                if(isPraise == 1){
                    isPraise = 0;
                    praiseNum--;
                }else{
                    isPraise = 1;
                    praiseNum++;
                }
                mDataList.get(i).setIsPraise(isPraise);
                mDataList.get(i).setPraiseNum(praiseNum);
                articleListAdapter.notifyItemChanged(i);
            }
        }

    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("event_type_publish_circle_success")
            }
    )
    public void  publishCircleSuccess(String id) {
        // Reloads from page 1 when the published id matches this list's category, or when this is
        // the all-categories list with an empty id.
        if(id.equals(getCircleId()) || TextUtils.isEmpty(getCircleId())){
            presenter.getDataList(1, RefreshPresenter.OPTION_REFRESH);
        }
    }

    @Override
    public void praiseSuccess(int position) {
        int isPraise = mDataList.get(position).getIsPraise();
        int praiseNum = mDataList.get(position).getPraiseNum();
        if(isPraise == 1){
            isPraise = 0;
            praiseNum--;
        }else{
            isPraise = 1;
            praiseNum++;
        }
        mDataList.get(position).setIsPraise(isPraise);
        mDataList.get(position).setPraiseNum(praiseNum);
        articleListAdapter.notifyItemChanged(position);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("event_type_comment_circle_article")
            }
    )
    public void commentSuccess(Integer id){
        // Adds one to the comment count of the first item with a matching id, then stops. Later
        // duplicates are left unchanged.
        for (int i = 0;i < articleListAdapter.getItemCount();i++){
            if(articleListAdapter.getItem(i).getId() == id){
                articleListAdapter.getItem(i).setCommentNum(articleListAdapter.getItem(i).getCommentNum() + 1);
                articleListAdapter.notifyItemChanged(i);
                return;
            }

        }
    }
}
