/*
 * getData takes a page number and the view receives a ZiXunPage; cancelCollection takes ids as one
 * String, and fillCancleData carries no data.
 */
package com.ixvera.cangchengeducation.contract.news;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.news.ZiXunPage;

public interface MyCollectionContract {
    interface View extends MultiStateView {
        void fillData(ZiXunPage ziXunPage);

        void fillCancleData();
    }

    interface Presenter {
        void getData(int page);

        void cancelCollection(String ids);
    }
}
