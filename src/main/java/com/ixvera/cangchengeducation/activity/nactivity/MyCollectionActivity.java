/*
 * Shows the user's collected news items as a paged list with pull-to-refresh, load-more and an
 * edit mode for removing items from the collection. Each scroll or refresh sets page and asks the
 * presenter for that page, and fillData receives the reply: on page 1 it replaces the list, on
 * later pages it appends. In edit mode rows get checkboxes, and the bottom bar offers select-all
 * and remove. Remove sends the checked ids to the presenter as a JSON array once the dialog is
 * confirmed. fillCancleData reloads the list from page 1.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.news.IndexZixunListAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.news.ZiXunPage;
import com.ixvera.cangchengeducation.bean.news.ZixunBeans;
import com.ixvera.cangchengeducation.contract.news.MyCollectionContract;
import com.ixvera.cangchengeducation.presenter.news.MyCollectionPresenter;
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

public class MyCollectionActivity extends MultiStateActivity<MyCollectionPresenter> implements MyCollectionContract.View {

    /**
     * Bottom bar with the select-all and remove controls; it is shown when edit mode is entered
     * and hidden each time edit mode is left.
     */
    @BindView(R.id.buttom)
    View buttom;

    /**
     * Select-all indicator; it is given the isCheckALL state after each select-all tap.
     */
    @BindView(R.id.im_check)
    SelectorImageView imCheck;
    /**
     * Adapter created around the initial empty zixunList; later lists reach it through
     * setNewInstance.
     */
    IndexZixunListAdapter zixunListAdapter;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    MyRecyclerView rv_list;

    @BindView(R.id.title_bar)
    CommentTitleBarNew titleBar;
    /**
     * True while checkboxes are shown; refresh and load-more are switched off for that time.
     */
    boolean isEditor = false;
    /**
     * Rows loaded so far. Refresh and fillCancleData reset it to a new empty list, and the page-1
     * reply then replaces it.
     */
    List<ZixunBeans> zixunList = new ArrayList();
    /**
     * One-based number of the last page requested; fillData reads it to choose between replacing
     * and appending.
     */
    int page = 1;
    /**
     * Select-all state, flipped only by the lay_check tap; ticking rows one at a time leaves it
     * unchanged.
     */
    boolean isCheckALL = false;

    /**
     * Opens this screen from the given activity.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectionActivity.class));
    }

    @Override 
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Title bar and adapter are set up before the first request, so fillData has an adapter to
        // feed.
        initTitleBar();
        initList();
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner closes at once rather than when the reply arrives. Page rises before
                // the request, so fillData sees a value above 1 and appends; after page 1, the
                // first load-more asks for page 2.
                refreshLayout.finishLoadMore();
                MyCollectionActivity.this.page++;
                MyCollectionActivity.this.presenter.getData(MyCollectionActivity.this.page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // Resetting page to 1 makes the reply replace the list rather than extend it.
                // Until that reply arrives zixunList is empty, so the edit button does nothing.
                MyCollectionActivity.this.page = 1;
                MyCollectionActivity.this.zixunList = new ArrayList();
                MyCollectionActivity.this.presenter.getData(MyCollectionActivity.this.page);
            }
        });
        // First request, for page 1.
        this.presenter.getData(this.page);
        // Runs when the empty view is inflated. Load-more is switched off because there is nothing
        // to extend, refresh stays on so the user can pull again, and edit mode is left.
        this.loadingLayout.setOnEmptyInflateListener(new LoadingLayout.OnInflateListener() {
            @Override
            public void onInflate(View view) {
                MyCollectionActivity.this.refreshLayout.setEnableLoadMore(false);
                MyCollectionActivity.this.refreshLayout.setEnableRefresh(true);
                MyCollectionActivity.this.isEditor = false;
                MyCollectionActivity.this.titleBar.setRightText("编辑");
                MyCollectionActivity.this.buttom.setVisibility(View.GONE);
                MyCollectionActivity.this.zixunListAdapter.setEditMode(MyCollectionActivity.this.isEditor);
            }
        });
    }

    private void initList() {
        this.zixunListAdapter = new IndexZixunListAdapter(R.layout.item_search_zixun, this.zixunList);
        // Registers the checkbox so that taps on it reach the child-click listener below.
        this.zixunListAdapter.addChildClickViewIds(R.id.checkbox);
        this.zixunListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    // toggle the checked state of the tapped item
                    int index = 0;
                    // Maps the adapter position onto the index of the rows shown, which stay
                    // until a refresh's reply replaces them.
                    for (ZixunBeans zixunBeans : MyCollectionActivity.this.zixunListAdapter.getData()) {
                        // Only the row whose index equals position is flipped; position 2 flips
                        // the third row and leaves every other row as it was.
                        if (index == position && zixunBeans.isChecked()) {
                            zixunBeans.setChecked(false);
                        } else if (index == position && !zixunBeans.isChecked()) {
                            zixunBeans.setChecked(true);
                        }
                        index++;
                    }
                    // Rebinding the same list and notifying redraws every row, so the checkbox
                    // shows its new state.
                    MyCollectionActivity.this.zixunListAdapter.setNewInstance(MyCollectionActivity.this.zixunListAdapter.getData());
                    MyCollectionActivity.this.zixunListAdapter.notifyDataSetChanged();
                }
            }
        });
        this.zixunListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The detail screen opens only when Utils.isClickAllowed() returns true. The id
                // is passed as a string.
                if (Utils.isClickAllowed()) {
                    ZiXunDetailActivity.start(MyCollectionActivity.this.context, "" + MyCollectionActivity.this.zixunListAdapter.getItem(position).getId());
                }
            }
        });
        // Vertical list with the divider drawable between rows.
        this.rv_list.setLayoutManager(new LinearLayoutManager(this));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this.context, GridItemDecoration.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this.context, R.drawable.divider));
        this.rv_list.addItemDecoration(gridItemDecoration);
        this.rv_list.setAdapter(this.zixunListAdapter);
    }

    private void initTitleBar() {
        this.titleBar.setTitle("收藏资讯");
        this.titleBar.setRightText("编辑");
        this.titleBar.setChildViewClickListener(new CommentTitleBarNew.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                MyCollectionActivity.this.finish();
            }

            @Override
            public void rightImgClick() {
            }

            @Override
            public void rightTextClick() {
                List<ZixunBeans> list = MyCollectionActivity.this.zixunList;
                // With nothing loaded the button has no effect, so edit mode never starts on an
                // empty list.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // Leaving edit mode turns refresh and load-more back on.
                if (MyCollectionActivity.this.isEditor) {
                    MyCollectionActivity.this.isEditor = false;
                    MyCollectionActivity.this.titleBar.setRightText("编辑");
                    MyCollectionActivity.this.buttom.setVisibility(View.GONE);
                    MyCollectionActivity.this.zixunListAdapter.setEditMode(MyCollectionActivity.this.isEditor);
                    MyCollectionActivity.this.refreshLayout.setEnableLoadMore(true);
                    MyCollectionActivity.this.refreshLayout.setEnableRefresh(true);
                    return;
                }
                // Entering edit mode switches refresh and load-more off, so the rows being ticked
                // are neither replaced nor extended while the user picks.
                MyCollectionActivity.this.isEditor = true;
                MyCollectionActivity.this.titleBar.setRightText("取消");
                MyCollectionActivity.this.buttom.setVisibility(View.VISIBLE);
                MyCollectionActivity.this.zixunListAdapter.setEditMode(MyCollectionActivity.this.isEditor);
                MyCollectionActivity.this.refreshLayout.setEnableLoadMore(false);
                MyCollectionActivity.this.refreshLayout.setEnableRefresh(false);
            }
        });
        this.titleBar.showLine(false);
    }

    @Override
    protected MyCollectionPresenter initPresenter() {
        // The presenter is given the base class's context field.
        return new MyCollectionPresenter(this.context);
    }

    @Override
    public void fillData(ZiXunPage ziXunPage) {
        // A null page leaves zixunList as it was, but the list is still rebound below.
        if (ziXunPage != null) {
            if (this.page == 1) {
                // On page 1 the reply's own list becomes zixunList, so later pages are appended to
                // that same object.
                this.zixunList = ziXunPage.getData();
            } else {
                this.zixunList.addAll(ziXunPage.getData());
            }
        }
        this.zixunListAdapter.setNewInstance(this.zixunList);
        // A later page is added to the list the adapter already holds, which setNewInstance skips.
        this.zixunListAdapter.notifyDataSetChanged();
        // A null or empty result leaves edit mode, since there is nothing to select.
        if (this.zixunList == null || this.zixunList.size() == 0) {
            this.isEditor = false;
            this.titleBar.setRightText("编辑");
            this.buttom.setVisibility(View.GONE);
            this.zixunListAdapter.setEditMode(this.isEditor);
            // Editing had switched refresh off; the empty view's own listener runs only once.
            this.refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void fillCancleData() {
        // Reloads from page 1 so that removed items disappear; the new empty list stands until the
        // reply replaces it.
        this.page = 1;
        this.zixunList = new ArrayList();
        this.presenter.getData(this.page);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return this.loadingLayout;
    }

    @OnClick({R.id.lay_check, R.id.tv_cancle})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any id other than lay_check and tv_cancle is ignored. lay_check skips this block and
        // falls through to the select-all code below.
        if (id != R.id.lay_check) {
            if (id != R.id.tv_cancle) {
                return;
            }
            // Collects the ids of checked rows as strings; rows with ids 7 and 15 checked give
            // ["7","15"].
            final JSONArray checks = new JSONArray();
            for (ZixunBeans zixunBeans : this.zixunListAdapter.getData()) {
                if (zixunBeans.isChecked()) {
                    checks.put("" + zixunBeans.getId());
                }
            }
            // With no row checked, only a toast is shown and no request is made.
            if (checks.length() <= 0) {
                UIUtils.showToast("您没有选择要取消的内容");
                return;
            } else {
                new AlertView("提示", "确定要取消收藏么？", "再想想", new String[]{"确定"}, null, this.context, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object obj, int position) {
                        // Position 0 is the first entry of the button array, the single confirm
                        // button. Only that button calls cancelCollection with the JSON text.
                        if (position == 0) {
                            MyCollectionActivity.this.presenter.cancelCollection(checks.toString());
                        }
                    }
                }).show();
                return;
            }
        }
        // Flips select-all and applies it to every loaded row; two taps first check all rows, then
        // clear them.
        if (this.isCheckALL) {
            this.isCheckALL = false;
        } else {
            this.isCheckALL = true;
        }
        for (ZixunBeans zixunBeans : this.zixunListAdapter.getData()) {
            zixunBeans.setChecked(this.isCheckALL);
        }
        this.zixunListAdapter.setNewInstance(this.zixunListAdapter.getData());
        this.zixunListAdapter.notifyDataSetChanged();
        // The indicator is given the same state the rows were just set to.
        this.imCheck.toggle(this.isCheckALL);
    }
}
