/*
 * Loads one article by its string id for a multi-state screen: the response goes through
 * RxBaseFunc, the subscription is bound to the screen's lifecycle, and on success the view is
 * switched to content and given the article data.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.ArticleDetails;
import com.ixvera.cangchengeducation.contract.BannerDetailsContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class BannerDetailsPresenter extends MultiStatePresenter<BannerDetailsContract.View> implements BannerDetailsContract.Presenter {
    public BannerDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String id) {
        repository.getArticleDetail(id)
                .flatMap(new RxBaseFunc<ArticleDetails>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<ArticleDetails>>() {
                    @Override
                    protected void success(ResponseBean<ArticleDetails> value) {
                        // Only success is overridden, so on failure the view keeps whatever state
                        // it had and only the base observer's error handling runs.
                        view.showContent();
                        view.fillData(value.getData());
                    }
                });

    }
}
