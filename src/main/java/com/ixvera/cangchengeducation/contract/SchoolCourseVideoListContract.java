/*
 * getData takes an int school id; the MultiStateView view receives a list of CourseVideo items
 * through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.CourseVideo;

import java.util.List;

public interface SchoolCourseVideoListContract {
    interface View extends MultiStateView {
        void fillData(List<CourseVideo> list);
    }

    interface Presenter {
        void getData(int schoolId);
    }
}
