/*
 * As in the active-list contract, the presenter fetches one page for a uid into fillData, and the
 * view also accepts a list of SelectGrade through fillGradeDate.
 */
package com.ixvera.cangchengeducation.contract.news;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.SelectGrade;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;

import java.util.List;

public interface MySTCourseListContract {
    interface View extends MultiStateView {
        void fillData(List<ActiveBeans> list);

        void fillGradeDate(List<SelectGrade> list);
    }

    interface Presenter {
        void getData(String uid, int page);
    }
}
