/*
 * Paged contract: getDataList takes page and option ints, and the RefreshView view gets
 * CircleArticleItem rows. postPraise carries a list position, and praiseSuccess reports a
 * position, not an item.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.RefreshView;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;

public interface CircleArticleListContract {
    interface View extends RefreshView<CircleArticleItem> {
        void praiseSuccess(int position);
    }

    interface Presenter {
        void getDataList(int page, int option);

        void postPraise(int circleId, int position);
    }
}
