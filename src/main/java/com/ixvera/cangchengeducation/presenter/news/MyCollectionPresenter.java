/*
 * Pages through the user's collected items and cancels collections. getData picks the view state
 * from the page number and the reply. cancelCollection runs under a progress dialog and reports
 * through fillCancleData. The two requests are independent and share only the view and the
 * repository.
 */
package com.ixvera.cangchengeducation.presenter.news;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.news.ZiXunPage;
import com.ixvera.cangchengeducation.contract.news.MyCollectionContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class MyCollectionPresenter extends MultiStatePresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {
    public MyCollectionPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(int page) {
        repository.getMyCollection(page)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<ZiXunPage>>() {
                    @Override
                    protected void success(ResponseBean<ZiXunPage> value) {
                        // Only an empty first page counts as empty. Page 1 with no items shows the
                        // empty state, while an empty page 3 still shows content. fillData gets
                        // the whole ZiXunPage in every case, not only its inner list.
                        if (page == 1 && value.getData().getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                        }
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // A failure on any page, not just the first load, switches the whole view
                        // to its error state after the base handling.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }

    @Override
    public void cancelCollection(String ids) {
        // ids is passed through unchanged. On success the view is only told through fillCancleData
        // and receives no fresh list, so any reload must be requested by calling getData again.
        repository.cancelCollection(ids)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        view.fillCancleData();
                    }
                });
    }
}
