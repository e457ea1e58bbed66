/*
 * Loads one school's details by its string id into a multi-state view, showing content and data on
 * success and the error state on failure. It uses the shared chain (RxBaseFunc, lifecycle binding,
 * toMain) and subscribes without a progress dialog.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.contract.SchoolDetailsContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * Loads one school.
 */
public class SchoolDetailsPresenter extends MultiStatePresenter<SchoolDetailsContract.View> implements SchoolDetailsContract.Presenter {

    public SchoolDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String schoolId) {
        repository.getSchoolDetail(schoolId)
                .flatMap(new RxBaseFunc<SchoolBeans>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<SchoolBeans>>() {
                    @Override
                    protected void success(ResponseBean<SchoolBeans> value) {
                        // The view switches to content before fillData receives the data. A single
                        // record has no empty state.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base error handling first, then the view's error state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
