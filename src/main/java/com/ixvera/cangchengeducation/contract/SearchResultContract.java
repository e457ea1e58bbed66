/*
 * getData takes a key value and a dialog flag, refresh takes no arguments, and the view receives
 * one SearchResult.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.SearchResult;

public interface SearchResultContract {
    interface View extends MultiStateView {
        void fillData(SearchResult searchResult);
    }

    interface Presenter {
        void getData(String keyValue, boolean isShowDialog);
        void refresh();
    }
}
