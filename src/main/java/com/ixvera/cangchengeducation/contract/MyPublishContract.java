/*
 * getData takes no arguments, and fillData receives MyPublish.RecordsBean items. deleteCircle
 * takes a record id and a list position, and deleteSuccess receives only a position.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.MyPublish;

import java.util.List;

public interface MyPublishContract {
    interface View extends MultiStateView {
        void fillData(List<MyPublish.RecordsBean> list);

        void deleteSuccess(int position);
    }

    interface Presenter {
        void getData();

        void deleteCircle(int id, int position);
    }
}
