/*
 * Loads the user's missions one page at a time for a refreshable list. Each call asks the
 * repository for the given page with RefreshPresenter's getMaxPageSize as its size. The response
 * is flattened through RxBaseFunc, bound to the lifecycle and delivered on the main thread. Only
 * the page's records, together with the caller's option, are passed on to the view.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.bean.Mission;
import com.ixvera.cangchengeducation.contract.MyMissionContract;
import com.ixvera.cangchengeducation.respository.domain.Page;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * 我的作业: the user's missions, a page at a time.
 */
public class MyMissionPresenter extends RefreshPresenter<MyMissionContract.View> implements MyMissionContract.Presenter {
    public MyMissionPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * option is not used in the request; it is carried in the closure and passed back unchanged so
     * the view can tell which load the records answer.
     */
    @Override
    public void getDataList(int page, final int option) {
        repository.myMission(page, getMaxPageSize())
                .flatMap(new RxBaseFunc<Page<Mission>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<Page<Mission>>>() {
                    @Override
                    protected void success(ResponseBean<Page<Mission>> value) {
                        // Only the records list is passed; the other fields of Page are dropped.
                        // There is no error override, so a failure never calls getDataSuccess.
                        view.getDataSuccess(value.getData().getRecords(), option);
                    }
                });
    }
}
