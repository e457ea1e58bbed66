/*
 * Loads pages of circle articles for a refreshable list and sends likes. getDataList builds each
 * request from three fields set beforehand (the circle id, a keyword and the myCircle value), plus
 * the page number and the base class's page size. It returns the records together with the
 * caller's option, unchanged. postPraise likes one article and reports its list position back to
 * the view.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;
import com.ixvera.cangchengeducation.contract.CircleArticleListContract;
import com.ixvera.cangchengeducation.respository.domain.Page;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class CircleArticleListPresenter extends RefreshPresenter<CircleArticleListContract.View> implements CircleArticleListContract.Presenter {

    /**
     * Every getDataList call reads these query fields, so set them through the setters before
     * loading; a later change only affects the next request.
     */
    private String id;
    private String keyword;
    private int myCircle;

    public CircleArticleListPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getDataList(int page, final int option) {
        repository.getCircleList(getId()+"",page,getMaxPageSize(),getKeyword(),getMyCircle())
                .flatMap(new RxBaseFunc<Page<CircleArticleItem>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<Page<CircleArticleItem>>>() {
                    @Override
                    protected void success(ResponseBean<Page<CircleArticleItem>> value) {
                        // Only the page's records are passed on, and the other details in the Page
                        // object are not used here.
                        view.getDataSuccess(value.getData().getRecords(),option);


                    }
                });
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getMyCircle() {
        return myCircle;
    }

    public void setMyCircle(int myCircle) {
        this.myCircle = myCircle;
    }

    @Override
    public void postPraise(int circleId, final int position) {
        repository.postPraise(circleId).flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context,true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        // The position comes from the caller and is echoed back, so the view can
                        // update the liked row without a reload.
                        view.praiseSuccess(position);
                    }
                });
    }
}
