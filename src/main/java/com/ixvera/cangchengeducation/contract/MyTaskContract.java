/*
 * getData takes no arguments; the view receives TaskTime days, each with its Task list, through
 * fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.TaskTime;

import java.util.List;

public interface MyTaskContract {
    interface View extends MultiStateView {
        void fillData(List<TaskTime> data);
    }

    interface Presenter {
        void getData();
    }
}
