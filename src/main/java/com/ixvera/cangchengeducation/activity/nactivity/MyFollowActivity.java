/*
 * Shows the schools the user follows as a paged list with pull-to-refresh, load-more and an edit
 * mode for unfollowing. The scroll listeners and fillData share page and schoolList. fillData, the
 * presenter callback, replaces the list on page 1 and appends on later pages. In edit mode each
 * row has a checkbox, and the bottom bar offers select-all and unfollow. Unfollow sends the
 * checked school ids to the presenter as a JSON array once the dialog is confirmed, and
 * fillCancleData reloads from page 1.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.SchoolDetailsActivity;
import com.ixvera.cangchengeducation.adapter.news.SchoolListAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.bean.news.SchoolPage;
import com.ixvera.cangchengeducation.contract.news.MyFollowContract;
import com.ixvera.cangchengeducation.presenter.news.MyFollowPresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.utils.Utils;
import com.ixvera.cangchengeducation.widget.CommentTitleBarNew;
import com.ixvera.cangchengeducation.widget.GridItemDecoration;
import com.ixvera.cangchengeducation.widget.MyRecyclerView;
import com.ixvera.cangchengeducation.widget.SelectorImageView;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyFollowActivity extends MultiStateActivity<MyFollowPresenter> implements MyFollowContract.View {

    /**
     * Bottom bar with select-all and unfollow. It is shown on entering edit mode and hidden on
     * leaving it or when the list turns out empty.
     */
    @BindView(R.id.buttom)
    RelativeLayout buttom;

    /**
     * Select-all indicator, set from isCheckALL after each select-all tap.
     */
    @BindView(R.id.im_check)
    SelectorImageView imCheck;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    MyRecyclerView rv_list;
    /**
     * Adapter created around the initial empty schoolList; later lists are handed to it through
     * setNewInstance.
     */
    SchoolListAdapter schoolListAdapter;

    @BindView(R.id.title_bar)
    CommentTitleBarNew titleBar;
    /**
     * Edit-mode flag; while it is true, refresh and load-more are off.
     */
    boolean isEditor = false;
    /**
     * Loaded schools. Refresh and fillCancleData replace it with a new empty list, and the page-1
     * reply then replaces that.
     */
    List<SchoolBeans> schoolList = new ArrayList();
    /**
     * One-based number of the last page asked for; fillData uses it to decide between replacing
     * and appending.
     */
    int page = 1;
    /**
     * Select-all flag, flipped only by the lay_check tap, so single ticks leave it as it was.
     */
    boolean isCheckALL = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Title bar and adapter are set up first, so fillData has an adapter to feed.
        initTitleBar();
        initList();
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more spinner straight away. Page goes up before the request, so
                // the reply is appended; with pages 1 and 2 loaded, the next request asks for 3.
                refreshLayout.finishLoadMore();
                MyFollowActivity.this.page++;
                MyFollowActivity.this.presenter.getData(MyFollowActivity.this.page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // Back to page 1 with an empty list, so the reply replaces the rows. Until it
                // arrives the edit button is inert, because schoolList is empty.
                MyFollowActivity.this.page = 1;
                MyFollowActivity.this.schoolList = new ArrayList();
                MyFollowActivity.this.presenter.getData(MyFollowActivity.this.page);
            }
        });
        // When the empty view is inflated, load-more is disabled, pull-to-refresh is kept, and the
        // title text and bottom bar leave edit mode.
        this.loadingLayout.setOnEmptyInflateListener(new LoadingLayout.OnInflateListener() {
            @Override
            public void onInflate(View view) {
                MyFollowActivity.this.refreshLayout.setEnableLoadMore(false);
                MyFollowActivity.this.refreshLayout.setEnableRefresh(true);
                MyFollowActivity.this.isEditor = false;
                MyFollowActivity.this.titleBar.setRightText("编辑");
                MyFollowActivity.this.buttom.setVisibility(View.GONE);
            }
        });
        // First request for page 1, made after the empty-view listener is in place.
        this.presenter.getData(this.page);
    }

    private void initList() {
        this.schoolListAdapter = new SchoolListAdapter(R.layout.item_search_school, this.schoolList);
        // The checkbox id must be registered here for its taps to reach the child-click listener.
        this.schoolListAdapter.addChildClickViewIds(R.id.checkbox);
        this.schoolListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    // toggle the checked state of the tapped item
                    int index = 0;
                    // The position is matched against the index of the rows shown, which stay
                    // until a refresh's reply replaces them.
                    for (SchoolBeans schoolBeans : MyFollowActivity.this.schoolListAdapter.getData()) {
                        // Flips only the row at index position; with position 0 the first school
                        // changes and the rest of the loop has no effect.
                        if (index == position && schoolBeans.isChecked()) {
                            schoolBeans.setChecked(false);
                        } else if (index == position && !schoolBeans.isChecked()) {
                            schoolBeans.setChecked(true);
                        }
                        index++;
                    }
                    // The same list is rebound and notified, so every row redraws its checkbox.
                    MyFollowActivity.this.schoolListAdapter.setNewInstance(MyFollowActivity.this.schoolListAdapter.getData());
                    MyFollowActivity.this.schoolListAdapter.notifyDataSetChanged();
                }
            }
        });
        this.schoolListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The detail opens only when Utils.isClickAllowed() returns true. It takes the
                // school id, not the row id.
                if (Utils.isClickAllowed()) {
                    SchoolDetailsActivity.start(MyFollowActivity.this.context, "" + MyFollowActivity.this.schoolListAdapter.getItem(position).getSchoolId());
                }
            }
        });
        // Vertical list with the divider drawable between rows.
        this.rv_list.setLayoutManager(new LinearLayoutManager(this));
        this.rv_list.setAdapter(this.schoolListAdapter);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this.context, GridItemDecoration.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this.context, R.drawable.divider));
        this.rv_list.addItemDecoration(gridItemDecoration);
    }

    private void initTitleBar() {
        this.titleBar.setTitle("关注学校");
        this.titleBar.setRightText("编辑");
        this.titleBar.setChildViewClickListener(new CommentTitleBarNew.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                MyFollowActivity.this.finish();
            }

            @Override
            public void rightImgClick() {
            }

            @Override
            public void rightTextClick() {
                List<SchoolBeans> list = MyFollowActivity.this.schoolList;
                // With no schools loaded the button does nothing, so edit mode never starts on an
                // empty list.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // Leaving edit mode turns refresh and load-more back on.
                if (MyFollowActivity.this.isEditor) {
                    MyFollowActivity.this.isEditor = false;
                    MyFollowActivity.this.titleBar.setRightText("编辑");
                    MyFollowActivity.this.buttom.setVisibility(View.GONE);
                    MyFollowActivity.this.schoolListAdapter.setEditMode(MyFollowActivity.this.isEditor);
                    MyFollowActivity.this.refreshLayout.setEnableLoadMore(true);
                    MyFollowActivity.this.refreshLayout.setEnableRefresh(true);
                    return;
                }
                // Entering edit mode stops refresh and load-more, so the rows being ticked are
                // neither replaced nor extended.
                MyFollowActivity.this.isEditor = true;
                MyFollowActivity.this.titleBar.setRightText("取消");
                MyFollowActivity.this.buttom.setVisibility(View.VISIBLE);
                MyFollowActivity.this.schoolListAdapter.setEditMode(MyFollowActivity.this.isEditor);
                MyFollowActivity.this.refreshLayout.setEnableLoadMore(false);
                MyFollowActivity.this.refreshLayout.setEnableRefresh(false);
            }
        });
        this.titleBar.showLine(false);
    }

    @OnClick({R.id.lay_check, R.id.tv_cancle})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only lay_check and tv_cancle are handled. lay_check skips this block and reaches the
        // select-all code below.
        if (id != R.id.lay_check) {
            if (id != R.id.tv_cancle) {
                return;
            }
            // Gathers the school ids of ticked rows as strings; schools 3 and 9 give ["3","9"].
            final JSONArray checks = new JSONArray();
            for (SchoolBeans schoolBeans : this.schoolListAdapter.getData()) {
                if (schoolBeans.isChecked()) {
                    checks.put("" + schoolBeans.getSchoolId());
                }
            }
            // With nothing ticked, a toast is shown and no request is made.
            if (checks.length() <= 0) {
                UIUtils.showToast("您没有选择要取消的内容");
                return;
            } else {
                new AlertView("提示", "确定要取消关注么？", "再想想", new String[]{"确定"}, null, this.context, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object obj, int position) {
                        // Position 0 is the single confirm button in the array; only that button
                        // calls cancleFollow with the JSON text.
                        if (position == 0) {
                            MyFollowActivity.this.presenter.cancleFollow(checks.toString());
                        }
                    }
                }).show();
                return;
            }
        }
        // Flips select-all and writes it to every loaded row, then redraws the list and sets the
        // indicator to match.
        if (this.isCheckALL) {
            this.isCheckALL = false;
        } else {
            this.isCheckALL = true;
        }
        for (SchoolBeans schoolBeans : this.schoolListAdapter.getData()) {
            schoolBeans.setChecked(this.isCheckALL);
        }
        this.schoolListAdapter.setNewInstance(this.schoolListAdapter.getData());
        this.schoolListAdapter.notifyDataSetChanged();
        this.imCheck.toggle(this.isCheckALL);
    }

    @Override
    protected MyFollowPresenter initPresenter() {
        // The presenter gets the activity itself as its context.
        return new MyFollowPresenter(this);
    }

    @Override
    public void fillData(SchoolPage schoolPage) {
        // Any exception thrown while filling is caught and dropped, so the screen keeps whatever
        // state it had reached.
        try {
            // A null page leaves schoolList unchanged, but the list is still rebound below.
            if (schoolPage != null) {
                if (this.page == 1) {
                    // Page 1 adopts the reply's own list, which later pages extend.
                    this.schoolList = schoolPage.getData();
                } else {
                    this.schoolList.addAll(schoolPage.getData());
                }
            }
            this.schoolListAdapter.setNewInstance(this.schoolList);
            // A later page is added to the list the adapter already holds, which setNewInstance skips.
            this.schoolListAdapter.notifyDataSetChanged();
            // A null or empty result leaves edit mode, because there is nothing to select.
            if (this.schoolList == null || this.schoolList.size() == 0) {
                this.isEditor = false;
                this.titleBar.setRightText("编辑");
                this.buttom.setVisibility(View.GONE);
                this.schoolListAdapter.setEditMode(this.isEditor);
                // Editing had switched refresh off; the empty view's own listener runs only once.
                this.refreshLayout.setEnableRefresh(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void fillCancleData() {
        // Reloads from page 1 after unfollowing so that removed schools disappear; the empty list
        // stands until the reply arrives.
        this.page = 1;
        this.schoolList = new ArrayList();
        this.presenter.getData(this.page);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return this.loadingLayout;
    }

    /**
     * Opens the followed-schools screen from the given activity.
     */
    public static void start(Activity activity, String schoolId) {
        activity.startActivity(new Intent(activity, MyFollowActivity.class));
    }
}
