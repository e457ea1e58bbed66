/*
 * getData takes a search key and a flag for whether to show a dialog; the view receives HotSchool
 * items through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.base.presenter.MultiStateView;

import java.util.List;

public interface RecommendSchoolContract {
    interface View extends MultiStateView {
        void fillData(List<HotSchool> schoolList);
    }

    interface Presenter {
        void getData(String key, boolean isShowDialog);
    }
}
