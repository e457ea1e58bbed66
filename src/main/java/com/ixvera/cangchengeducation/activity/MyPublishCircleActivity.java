/*
 * Shows the signed-in user's own circle posts in a list and lets them delete a post or open its
 * article page. onCreate sets up the title bar and the adapter, then asks the presenter for data.
 * The presenter calls back through the contract: fillData with the list, and deleteSuccess once a
 * delete it was asked for succeeds. An event-bus subscriber keeps each row's comment count in step
 * when a comment is posted elsewhere.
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
import com.ixvera.cangchengeducation.adapter.MyPublishAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.MyPublish;
import com.ixvera.cangchengeducation.contract.MyPublishContract;
import com.ixvera.cangchengeducation.presenter.MyPublishCirclePresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 我的发布活动
 */
public class MyPublishCircleActivity extends MultiStateActivity<MyPublishCirclePresenter> implements MyPublishContract.View {

    /**
     * Bound by ButterKnife to views in the layout named by getLayoutId.
     */
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;

    /**
     * Built in initRV and shared by the click listeners, fillData, deleteSuccess and
     * commentSuccess, so all of them read and change the same rows.
     */
    private MyPublishAdapter myPublishAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish_circle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();

        // The adapter must exist before the presenter delivers data, because fillData writes
        // straight into myPublishAdapter.
        initRV();

        // Results arrive later through fillData; the empty state is handled by the base class
        // through getMultiplesStatusView.
        presenter.getData();
    }

    /**
     * Opens the page with no extras; everything shown is loaded by the presenter.
     */
    public static void start(Activity context){
        Intent intent = new Intent(context, MyPublishCircleActivity.class);
        context.startActivity(intent);
    }


    private void initRV(){
        myPublishAdapter = new MyPublishAdapter();
        // Only views registered here reach the child-click listener; iv_praise is registered, but
        // the listener acts only on iv_delete.
        myPublishAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_praise);

        myPublishAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The row position goes along with the post id so that deleteSuccess can
                    // remove the same row. Nothing is removed locally until the presenter reports
                    // success.
                    presenter.deleteCircle(myPublishAdapter.getItem(position).getId(), position);
                }
            }
        });
        // A tap anywhere else on the row opens the article and passes its current comment count
        // along with its id.
        myPublishAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //圈子文章详情
                ArticleDetailsActivity.start(context, myPublishAdapter.getItem(position).getId(), myPublishAdapter.getItem(position).getCommentNum());
            }
        });

        // Shows the posts as a plain vertical list.
        rvCircle.setLayoutManager(new LinearLayoutManager(context));
        rvCircle.setAdapter(myPublishAdapter);
    }

    private void initTitle() {
        titleBar.setTitle("我的发布");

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
    protected MyPublishCirclePresenter initPresenter() {
        // The presenter gets the activity context; the base class stores it in presenter.
        return new MyPublishCirclePresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        // Gives the base class the layout that switches between loading, content and empty states.
        return loadingLayout;
    }

    @Override
    public void fillData(List<MyPublish.RecordsBean> recordsBeanList) {
        // Replaces the whole list with the presenter's result.
        myPublishAdapter.setNewInstance(recordsBeanList);
    }

    @Override
    public void deleteSuccess(int position) {
        // The row goes first and then the list is redrawn, so later positions move up by one.
        myPublishAdapter.removeAt(position);
        myPublishAdapter.notifyDataSetChanged();

        // When the last post goes, the list is replaced by the empty state. For example, deleting
        // position 0 from a one-item list leaves a count of 0, so showEmpty runs.
        if (myPublishAdapter.getItemCount() == 0) {
            showEmpty();
        }
    }

    /**
     * Runs on the main thread for each bus event with this tag; the payload is the id of the
     * article that was commented on.
     */
    @Subscribe(
            tags = {
                    @Tag("event_type_comment_circle_article")
            }, thread = EventThread.MAIN_THREAD
    )
    public void commentSuccess(Integer id) {
        //更新本地的评论数
        for (int i = 0; i < myPublishAdapter.getItemCount(); i++) {
            // Looks for the first row whose id matches; if no row matches, nothing changes.
            if (myPublishAdapter.getItem(i).getId() == id) {
                // Adds one to the local count, so a count of 3 becomes 4, without asking the
                // server again.
                myPublishAdapter.getItem(i).setCommentNum(myPublishAdapter.getItem(i).getCommentNum() + 1);
                // Redraws only this row, and the return stops the search after the first match.
                myPublishAdapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
