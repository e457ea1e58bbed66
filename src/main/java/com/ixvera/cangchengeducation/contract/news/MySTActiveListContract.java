/*
 * A presenter fetches one page of ActiveBeans for a uid, and the view receives that list; the view
 * also has the MultiStateView states.
 */
package com.ixvera.cangchengeducation.contract.news;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;

import java.util.List;

public interface MySTActiveListContract {
    interface View extends MultiStateView {
        void fillData(List<ActiveBeans> list);
    }

    interface Presenter {
        void getData(String uid, int page);
    }
}
