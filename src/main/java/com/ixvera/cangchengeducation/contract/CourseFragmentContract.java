/*
 * getData takes a classify id as a String, and the MultiStateView view receives one CourseCateList
 * through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.CourseCateList;

public interface CourseFragmentContract {
    interface View extends MultiStateView {
        void fillData(CourseCateList courseCateList);
    }

    interface Presenter {
        void getData(String classifyId);
    }
}
