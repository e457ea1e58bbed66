/*
 * getData takes a String course id; the MultiStateView view receives one RecommendCourse through
 * fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.RecommendCourse;

public interface SchoolCourseDetailsContract {
    interface View extends MultiStateView {
        void fillData(RecommendCourse course);
    }

    interface Presenter {
        void getData(String courseId);
    }
}
