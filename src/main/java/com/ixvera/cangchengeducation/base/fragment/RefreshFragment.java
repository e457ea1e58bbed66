/*
 * A paged list screen. Pull-to-refresh asks the presenter for page 1, and load-more asks it for
 * the next page. Each result comes back through getDataSuccess, which hands it to
 * RefreshPresenter.fillPage and then calls refreshAdapter.
 */
package com.ixvera.cangchengeducation.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.base.presenter.RefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshFragment<T, P extends RefreshPresenter> extends MultiStateFragment<P> implements RefreshView<T> {
    /**
     * fillPage edits this list in place; it clears the list on a refresh and appends on a
     * load-more.
     */
    protected List<T> mDataList = new ArrayList<>();
    /**
     * The last requested page number. It is reset to 1 on refresh and raised before each
     * load-more, and fillPage lowers it when a load-more comes back empty.
     */
    private int page = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first so that the presenter exists before the listeners that call it are set.
        super.onViewCreated(view, savedInstanceState);
        getRefreshLayout().setOnRefreshListener(layout -> presenter.getDataList(page = 1, RefreshPresenter.OPTION_REFRESH));
        // Pre-increment: with page 1 shown, the first load-more asks for page 2.
        getRefreshLayout().setOnLoadMoreListener(layout -> presenter.getDataList(++page, RefreshPresenter.OPTION_LOAD_MORE));
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract void refreshAdapter();

    @Override
    public void getDataSuccess(List<T> list, int option) {
        // The returned page replaces the field, which keeps the counter in step with what is
        // actually shown.
        page = RefreshPresenter.fillPage(mDataList, list, option, page, getRefreshLayout(), this);
        refreshAdapter();
    }
}
