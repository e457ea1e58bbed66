/*
 * getData takes no arguments; the MultiStateView view receives a list of Week objects, each
 * holding WeekCourse items.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.Week;

import java.util.List;

public interface MyCourseContract {
    interface View extends MultiStateView {
        void fillData(List<Week> list);
    }

    interface Presenter {
        void getData();
    }
}
