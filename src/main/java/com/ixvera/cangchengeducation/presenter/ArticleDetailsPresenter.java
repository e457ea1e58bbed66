/*
 * Drives an article detail screen for a circle post: getData loads the post and the first page of
 * its top-level comments together, praise likes the post, and comment posts a reply and then
 * reloads the first comment page. Every request goes through RxBaseFunc, is bound to the screen's
 * lifecycle and reports to the view. Praise and comment show a progress dialog, while getData uses
 * the multi-state view.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.ArticleDetailsInfo;
import com.ixvera.cangchengeducation.bean.CircleDetails;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelOne;
import com.ixvera.cangchengeducation.contract.ArticleDetailsContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class ArticleDetailsPresenter extends MultiStatePresenter<ArticleDetailsContract.View> implements ArticleDetailsContract.Presenter {

    public ArticleDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(int circleId) {
        // Observable.zip waits for one item from each request and pairs them, so the screen is
        // filled only when both the post and the comments arrive; if either request fails, the
        // combined stream fails and fillData is not called.
        Observable.zip(
                repository.getCircleDetail(circleId).flatMap(new RxBaseFunc<>()),
                repository.getFirstCommentList(circleId,1).flatMap(new RxBaseFunc<>()),
                new BiFunction<ResponseBean<CircleDetails>, ResponseBean<List<DetailsCommentLevelOne>>, ArticleDetailsInfo>() {
                    @Override
                    public ArticleDetailsInfo apply(ResponseBean<CircleDetails> circleDetailsResponseBean, ResponseBean<List<DetailsCommentLevelOne>> listResponseBean) throws Exception {
                        // Only the data parts of the two responses are kept when building
                        // ArticleDetailsInfo; their codes and messages are dropped.
                        ArticleDetailsInfo info = new ArticleDetailsInfo();
                        info.setCircleDetails(circleDetailsResponseBean.getData());
                        info.setDetailsCommentLevelOneList(listResponseBean.getData());
                        return info;
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ArticleDetailsInfo>() {
                    @Override
                    protected void success(ArticleDetailsInfo value) {
                        view.showContent();
                        view.fillData(value);
                    }
                });
    }

    @Override
    public void praise(int circleId) {
        repository.postPraise(circleId).flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context,true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        view.praiseSuccess();
                    }
                });
    }

    @Override
    public void comment(String content, final String circleId, String userCommentId) {
        // The reload is chained after the post, so it runs only once the comment request has
        // emitted; a failed post skips both the reload and commentSuccess.
        repository.releaseComment(content,circleId,userCommentId)
                .flatMap(new RxBaseFunc<>())
                .flatMap(new Function<ResponseBean<Object>, ObservableSource<ResponseBean<List<DetailsCommentLevelOne>>>>() {
                    @Override
                    public ObservableSource<ResponseBean<List<DetailsCommentLevelOne>>> apply(ResponseBean<Object> objectResponseBean) throws Exception {
                        // circleId arrives as a String and is parsed here; a non-numeric id makes
                        // parseInt throw NumberFormatException, which fails the stream before any
                        // reload is made.
                        return repository.getFirstCommentList(Integer.parseInt(circleId),1);
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<List<DetailsCommentLevelOne>>>(context, true) {
                    @Override
                    protected void success(ResponseBean<List<DetailsCommentLevelOne>> value) {
                        view.commentSuccess(value.getData());
                    }
                });
    }
}
