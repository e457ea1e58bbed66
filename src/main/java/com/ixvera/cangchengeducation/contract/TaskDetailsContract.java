/*
 * getData takes an int id; the MultiStateView view receives one WorkDetails through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.WorkDetails;

public interface TaskDetailsContract {
    interface View extends MultiStateView {
        void fillData(WorkDetails data);
    }

    interface Presenter {
        void getData(int id);
    }
}
