/*
 * getData takes page size and page as Strings, not ints; the view receives
 * ExercisesListBean.DataBean items through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.ExercisesListBean;

import java.util.List;

public interface MyExerciseContract {
    interface View extends MultiStateView {
        void fillData(List<ExercisesListBean.DataBean> list);
    }

    interface Presenter {
        void getData(String pageSize, String page);
    }
}
