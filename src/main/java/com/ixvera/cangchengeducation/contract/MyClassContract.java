/*
 * getData takes an int school id, and the MultiStateView view receives a list of MyClass entries
 * through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.MyClass;

import java.util.List;

public interface MyClassContract {
    interface View extends MultiStateView {
        void fillData(List<MyClass> classList);
    }

    interface Presenter {
        void getData(int schoolId);
    }
}
