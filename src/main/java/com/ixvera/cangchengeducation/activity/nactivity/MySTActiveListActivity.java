/*
 * Shows the signed-in user's activity entries as a paged list that supports pull-to-refresh and
 * load-more. onCreate sets up the title bar and list, takes the user id from the stored user (or
 * opens login), wires the refresh layout to presenter.getData(uid, page) and requests page 1. The
 * presenter answers through fillData, which uses the shared page field to decide whether the reply
 * replaces or extends msgList before handing it to the adapter. Tapping a row opens
 * SheTuanCourseInfoActivity and tapping its show_info child opens BaoMingUserInfoActivity, both
 * with mode 1 and ids taken from the adapter's item.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.LoginActivity;
import com.ixvera.cangchengeducation.adapter.news.MySTActiveListAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;
import com.ixvera.cangchengeducation.contract.news.MySTActiveListContract;
import com.ixvera.cangchengeducation.presenter.news.MySTActiveListPresenter;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.utils.Utils;
import com.ixvera.cangchengeducation.widget.CommentTitleBarNew;
import com.ixvera.cangchengeducation.widget.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社团活动列表
 */
public class MySTActiveListActivity extends MultiStateActivity<MySTActiveListPresenter> implements MySTActiveListContract.View {
    @BindView(R.id.title_bar)
    CommentTitleBarNew titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvMsg;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MySTActiveListAdapter msgAdapter;

    /**
     * Rows backing the adapter: replaced by the reply for page 1 and appended to for later pages.
     */
    List<ActiveBeans> msgList = new ArrayList<>();
    /**
     * Set only when a stored user exists; otherwise login is opened and the requests below still
     * run with uid left null.
     */
    String uid;
    /**
     * 1-based number of the last page requested; fillData reads it to choose between replacing and
     * appending.
     */
    int page = 1;
    UserInfoDetails user = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_stactive_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initRV();
        user = UserInfoUtils.getUserInfo(context);
        if (user != null) {
            uid = user.getUserId() + "";
        } else {
            LoginActivity.start(context);
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both indicators are closed as soon as the gesture fires, before the reply
                // arrives, so no spinner stays up while loading.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // E.g. with page 1 shown, a load-more asks for page 2 and fillData appends it to
                // the existing rows.
                page++;
                presenter.getData(uid, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                page = 1;
                // The reply for page 1 replaces msgList in fillData anyway, so old rows stay
                // visible until it arrives.
                msgList = new ArrayList<>();
                presenter.getData(uid, page);
            }
        });
        presenter.getData(uid, page);
        loadingLayout.setOnEmptyInflateListener(new LoadingLayout.OnInflateListener() {
            @Override
            public void onInflate(View v) {
                // Once the empty view is shown, load-more is turned off while pull-to-refresh
                // stays on so the user can retry; nothing in this class turns load-more back on.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }
        });


    }

    private void initRV() {
        msgAdapter = new MySTActiveListAdapter();
        // Registering the id is what makes taps on show_info reach the child click listener below.
        msgAdapter.addChildClickViewIds(R.id.show_info);
        msgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is acted on only when Utils.isClickAllowed() returns true.
                if (Utils.isClickAllowed()) {
                    if (view.getId() == R.id.show_info) {
                        // position indexes the rows shown, which stay until a refresh's reply
                        // replaces them.
                        BaoMingUserInfoActivity.start(context, msgAdapter.getItem(position).getId()
                                , msgAdapter.getItem(position).getTitle(), 1, msgAdapter.getItem(position).getEntry_id());
                    }
                }
            }
        });
        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (Utils.isClickAllowed()) {
                    // Passes the row's id, mode 1 and its entry id.
                    SheTuanCourseInfoActivity.start(context, msgAdapter.getItem(position).getId(), 1, msgAdapter.getItem(position).getEntry_id());
                }
            }
        });
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        GridItemDecoration decoration = new GridItemDecoration(context, GridItemDecoration.VERTICAL);
        // Rows are separated by the divider drawable through a vertical GridItemDecoration.
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        rvMsg.addItemDecoration(decoration);
        rvMsg.setAdapter(msgAdapter);
    }


    private void initTitle() {
        titleBar.setTitle("我的研学活动");
        titleBar.setRightText("");
        titleBar.setChildViewClickListener(new CommentTitleBarNew.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightImgClick() {

            }

            @Override
            public void rightTextClick() {

            }
        });
        titleBar.showLine(false);
    }


    @Override
    protected MySTActiveListPresenter initPresenter() {
        return new MySTActiveListPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    /**
     * Starts the screen with no extras; all data is loaded from the stored user.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, MySTActiveListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void fillData(List<ActiveBeans> list) {
        // Any exception while merging or displaying is caught and ignored, leaving the previously
        // shown rows.
        try {
            if (page == 1) {
                // The reply list itself becomes msgList, so later pages are appended to that same
                // object.
                msgList = list;
            } else {
                msgList.addAll(list);
            }
            // Hands msgList to the adapter as its data set.
            msgAdapter.setNewInstance(msgList);
            // A later page is added to the list the adapter already holds, which setNewInstance skips.
            msgAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }


}
