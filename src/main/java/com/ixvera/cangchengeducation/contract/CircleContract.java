/*
 * getData takes no arguments; the MultiStateView view receives one Cate object through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.Cate;

public interface CircleContract {
    interface View extends MultiStateView {
        void fillData(Cate cate);
    }

    interface Presenter {
        void getData();
    }
}
