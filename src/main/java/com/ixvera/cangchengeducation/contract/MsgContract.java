/*
 * getData takes no arguments; the MultiStateView view receives a list of Msg items through
 * fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.Msg;

import java.util.List;

public interface MsgContract {
    interface View extends MultiStateView {
        void fillData(List<Msg> list);
    }

    interface Presenter {
        void getData();
    }
}
