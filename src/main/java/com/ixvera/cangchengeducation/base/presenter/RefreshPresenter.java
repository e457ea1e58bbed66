/*
 * Base presenter for paged lists. Subclasses fetch a page in getDataList. The static fillPage
 * merges that page into the view's list, updates the refresh layout and picks the empty or content
 * state.
 */
package com.ixvera.cangchengeducation.base.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class RefreshPresenter<V extends RefreshView> extends MultiStatePresenter<V> {
    /**
     * Option codes travel from RefreshFragment to getDataList and back through getDataSuccess to
     * fillPage.
     */
    public static final int OPTION_REFRESH = 1;
    public static final int OPTION_LOAD_MORE = 2;
    /**
     * A page with at least this many items counts as full, so more pages may follow.
     */
    private static final int MAX_PAGE_SIZE = 10;

    public RefreshPresenter(BaseActivity context) {
        super(context);
    }

    public int getMaxPageSize() {
        return MAX_PAGE_SIZE;
    }

    public abstract void getDataList(int page, int option);

    /**
     * Puts a loaded page into the list: a refresh replaces it, a load-more appends. Returns the page
     * number now shown (1 after a refresh; an empty load-more page is not counted).
     */
    @SuppressWarnings("unchecked")
    public static int fillPage(List data, List list, int option, int page, SmartRefreshLayout layout, MultiStateView view) {
        // Both spinners are finished whichever gesture started the load, so neither is left
        // running.
        layout.finishRefresh();
        layout.finishLoadMore();
        if (option == OPTION_REFRESH) {
            data.clear();
            page = 1;
        }
        if (list != null) {
            data.addAll(list);
        }
        if (option == OPTION_LOAD_MORE && (list == null || list.isEmpty())) {
            // Example: a load-more for page 3 returns nothing, so page becomes 2 and the next
            // load-more asks for page 3 again.
            page--;
        }
        // Example: 10 items keep load-more on, while 4 items, an empty list or null turn it off.
        layout.setEnableLoadMore(list != null && list.size() >= MAX_PAGE_SIZE);
        // A refresh that returns null or nothing leaves the list empty and shows the empty state.
        if (data.isEmpty()) {
            view.showEmpty();
        } else {
            view.showContent();
        }
        return page;
    }
}
