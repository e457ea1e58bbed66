/*
 * getData takes the school id as a String, while SchoolBeans stores ids as ints; the view receives
 * one SchoolBeans.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;

public interface SchoolDetailsContract {
    interface View extends MultiStateView {
        void fillData(SchoolBeans school);
    }

    interface Presenter {
        void getData(String schoolId);
    }
}
