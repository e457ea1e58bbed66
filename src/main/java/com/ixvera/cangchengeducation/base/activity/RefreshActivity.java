/*
 * Paged list screen. Pull-to-refresh requests page 1 and load-more requests the next page, both
 * through the presenter. getDataSuccess lets fillPage merge results into mDataList, then asks the
 * subclass to redraw. getRefreshLayout is called during onCreate, so the layout must be bound by
 * then.
 */
package com.ixvera.cangchengeducation.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.base.presenter.RefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshActivity<T, P extends RefreshPresenter> extends MultiStateActivity<P> implements RefreshView<T> {
    protected List<T> mDataList = new ArrayList<>();
    /**
     * Starts at 1. Refresh resets it to 1, and load-more increments it before requesting.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRefreshLayout().setOnRefreshListener(layout -> presenter.getDataList(page = 1, RefreshPresenter.OPTION_REFRESH));
        getRefreshLayout().setOnLoadMoreListener(layout -> presenter.getDataList(++page, RefreshPresenter.OPTION_LOAD_MORE));
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract void refreshAdapter();

    @Override
    public void getDataSuccess(List<T> list, int option) {
        // fillPage receives the current page and its return value becomes the page kept, so the
        // stored page is whatever it decides, not what the listener set.
        page = RefreshPresenter.fillPage(mDataList, list, option, page, getRefreshLayout(), this);
        refreshAdapter();
    }
}
