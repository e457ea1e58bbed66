/*
 * Runs a circle article search for a refreshable result list and sends likes from it. getDataList
 * searches with an empty circle id and a myCircle value of 0, using the stored search key, the
 * page number and the base page size. postPraise likes one article and echoes its list position
 * back to the view.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;
import com.ixvera.cangchengeducation.contract.CircleArticleSearchResultContract;
import com.ixvera.cangchengeducation.respository.domain.Page;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class CircleArticleSearchResultPresent extends RefreshPresenter<CircleArticleSearchResultContract.View> implements CircleArticleSearchResultContract.Presenter {

    /**
     * The key starts empty, so a load before setSearchKey sends an empty keyword; the key stays
     * the same across pages until it is changed.
     */
    private String searchKey = "";

    public CircleArticleSearchResultPresent(BaseActivity context) {
        super(context);
    }

    @Override
    public void getDataList(int page, final int option) {
        repository.getCircleList("",page,getMaxPageSize(),searchKey,0)
                .flatMap(new RxBaseFunc<Page<CircleArticleItem>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<Page<CircleArticleItem>>>() {
                    @Override
                    protected void success(ResponseBean<Page<CircleArticleItem>> value) {
                        // The caller's option is passed through unchanged along with the page
                        // records.
                        view.getDataSuccess(value.getData().getRecords(),option);
                    }
                });
    }

    @Override
    public void postPraise(int circleId, final int position) {
        repository.postPraise(circleId).flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context,true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        view.praiseSuccess(position);
                    }
                });
    }

    /**
     * This only stores the key, so it takes effect on the next getDataList call and not on results
     * already shown.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
