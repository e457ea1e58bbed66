/*
 * getData takes no arguments; the MultiStateView view receives one HomePage object through
 * fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.HomePage;

public interface HomeContract {
    interface View extends MultiStateView {
        void fillData(HomePage homePage);
    }

    interface Presenter {
        void getData();
    }
}
