/*
 * The presenter loads, praises and comments on one circle post. The post id is an int for getData
 * and praise but a String for comment, so callers must convert. The view gets fillData, a bare
 * praiseSuccess, and commentSuccess with DetailsCommentLevelOne items.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.ArticleDetailsInfo;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelOne;

import java.util.List;

public interface ArticleDetailsContract {
    interface View extends MultiStateView {
        void fillData(ArticleDetailsInfo info);

        void praiseSuccess();

        void commentSuccess(List<DetailsCommentLevelOne> list);
    }

    interface Presenter {
        void getData(int circleId);

        void praise(int circleId);

        void comment(String content, String circleId, String userCommentId);
    }
}
