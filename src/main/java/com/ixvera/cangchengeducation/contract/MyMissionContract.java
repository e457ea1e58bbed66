/*
 * View adds nothing to RefreshView<Mission>; getDataList takes page and option ints.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.RefreshView;
import com.ixvera.cangchengeducation.bean.Mission;

public interface MyMissionContract {
    interface View extends RefreshView<Mission> {
    }

    interface Presenter {
        void getDataList(int page, int option);
    }
}
