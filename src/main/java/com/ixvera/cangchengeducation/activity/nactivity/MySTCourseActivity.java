/*
 * Shows the signed-in user's club courses as a paged list with pull-to-refresh and load-more.
 * onCreate sets up the title bar and list, takes the user id from the stored user (or opens
 * login), wires the refresh layout to presenter.getData(uid, page) and requests page 1; onResume
 * requests page 1 again each time the screen returns. The presenter answers through fillData,
 * which closes the refresh indicators and replaces or extends msgList according to page. Row taps
 * open SheTuanCourseInfoActivity and taps on rl_info open SheTuanApplyInfoActivity, both with mode
 * 2 and values read from msgList at the tapped position.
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
import com.ixvera.cangchengeducation.activity.nactivity.shetuan_apply.SheTuanApplyInfoActivity;
import com.ixvera.cangchengeducation.adapter.news.MySTCourserAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.SelectGrade;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;
import com.ixvera.cangchengeducation.contract.news.MySTCourseListContract;
import com.ixvera.cangchengeducation.presenter.news.MySTCourseListPresenter;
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
 * 我的课程列表
 */
public class MySTCourseActivity extends MultiStateActivity<MySTCourseListPresenter> implements MySTCourseListContract.View {
    @BindView(R.id.title_bar)
    CommentTitleBarNew titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvMsg;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private MySTCourserAdapter msgAdapter;

    /**
     * Rows the click listeners index by position; after fillData it is the same list the adapter
     * holds.
     */
    List<ActiveBeans> msgList = new ArrayList<>();
    /**
     * Set only when a stored user exists; otherwise login is opened and the requests still run
     * with uid null.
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
        return R.layout.activity_my_stcourse;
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
                // Unlike the activity list, the indicators here stay up until fillData closes them
                // when the reply arrives.
                page++;
                presenter.getData(uid, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The page 1 reply replaces msgList in fillData, so this empty list only lasts
                // until then.
                msgList = new ArrayList<>();
                presenter.getData(uid, page);
            }
        });
        loadingLayout.setOnEmptyInflateListener(new LoadingLayout.OnInflateListener() {
            @Override
            public void onInflate(View v) {
                // Once the empty view is shown, load-more is turned off while refresh stays on for
                // retries; nothing in this class turns it back on.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }
        });
        // On first open this request is followed by another page 1 request from onResume.
        presenter.getData(uid, page);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes back to the foreground, e.g. after
        // returning from one of the detail screens opened below.
        page = 1;
        msgList = new ArrayList<>();
        presenter.getData(uid, page);
    }

    private void initRV() {
        msgAdapter = new MySTCourserAdapter();
        // Registering rl_info is what lets the child click listener receive taps on that view.
        msgAdapter.addChildClickViewIds(R.id.rl_info);
        msgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isClickAllowed()) {
                    if (view.getId() == R.id.rl_info) {
                        // Passes the row's student name from its userinfo, its title, mode 2, its
                        // entry id and its children id turned into a string.
                        SheTuanApplyInfoActivity.start(context, msgList.get(position).getUserinfo().getStuname(), msgList.get(position).getTitle(), 2, msgList.get(position).getEntry_id(),(msgList.get(position).getChildren_id())+"");
                    }
                }
            }
        });
        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (Utils.isClickAllowed() ) {
                    // Passes the row's id, mode 2 and its entry id.
                    SheTuanCourseInfoActivity.start(context, msgList.get(position).getId(), 2, msgList.get(position).getEntry_id() );
                }
            }
        });
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        GridItemDecoration decoration = new GridItemDecoration(context, GridItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        rvMsg.addItemDecoration(decoration);
        rvMsg.setAdapter(msgAdapter);
    }

    private int getType() {
        // Reads the int extra "type", giving 0 when the intent has none.
        return getIntent().getIntExtra("type", 0);
    }

    private void initTitle() {
        titleBar.setTitle("我的社团课");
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
    protected MySTCourseListPresenter initPresenter() {
        return new MySTCourseListPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    public static void start(Activity context) {
        // Starts the screen with no extras, so getType would return 0.
        Intent intent = new Intent(context, MySTCourseActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void fillData(List<ActiveBeans> list) {
        // Closing both indicators here ends whichever gesture triggered the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
            // For page 1 the reply list becomes msgList; for later pages it is appended, e.g. page
            // 2 adds its rows after page 1's.
            if (page == 1) {
                msgList = list;
            } else {
                msgList.addAll(list);
            }
            // Hands msgList to the adapter; any exception in this block is caught and ignored,
            // leaving the previous rows.
            msgAdapter.setNewInstance(msgList);
        } catch (Exception e) {

        }

    }

    @Override
    public void fillGradeDate(List<SelectGrade> list) {

    }

}
