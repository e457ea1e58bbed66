/*
 * getData takes the id as a String; the MultiStateView view receives one ArticleDetails through
 * fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.ArticleDetails;

public interface BannerDetailsContract {
    interface View extends MultiStateView {
        void fillData(ArticleDetails data);
    }

    interface Presenter {
        void getData(String id);
    }
}
