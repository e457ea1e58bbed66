/*
 * getData takes a page number and the view receives a SchoolPage; cancleFollow takes ids as one
 * String, and fillCancleData carries no data.
 */
package com.ixvera.cangchengeducation.contract.news;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.news.SchoolPage;

public interface MyFollowContract {
    interface View extends MultiStateView {
        void fillData(SchoolPage schoolPage);

        void fillCancleData();
    }

    interface Presenter {
        void getData(int page);

        void cancleFollow(String ids);
    }
}
