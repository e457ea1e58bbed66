/*
 * getData takes an int entry id; the MultiStateView view receives one ActiveBeans record through
 * fillData.
 */
package com.ixvera.cangchengeducation.contract.news;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;

public interface BaoMingInfoContract {
    interface View extends MultiStateView {
        void fillData(ActiveBeans entry);
    }

    interface Presenter {
        void getData(int entryId);
    }
}
