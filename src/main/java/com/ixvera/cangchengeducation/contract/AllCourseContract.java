/*
 * The presenter exposes getCourseList with no arguments; the view, a MultiStateView, accepts a
 * CourseInfos list through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.comment.CourseInfos;

import java.util.List;

public interface AllCourseContract {
    interface View extends MultiStateView {
        void fillData(List<CourseInfos> list);
    }

    interface Presenter {
        void getCourseList();
    }
}
