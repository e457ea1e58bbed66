/*
 * Loads the schools of the user's classes and drives the multi-state view. The loading state is
 * set first, then the request is flattened through RxBaseFunc, bound to the lifecycle and
 * delivered on the main thread. A null or empty list shows the empty state, any other list shows
 * content and fills the view, and an error shows the error state after the base handling.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.contract.MySchoolContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

/**
 * 我的学校: the schools of the user's classes.
 */
public class MySchoolPresenter extends MultiStatePresenter<MySchoolContract.View> implements MySchoolContract.Presenter {
    public MySchoolPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        // The loading state is set before subscribing, so it is visible while the request runs and
        // is replaced by whichever state the result picks.
        view.showLoading();
        repository.mySchool()
                .flatMap(new RxBaseFunc<List<HotSchool>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<HotSchool>>>() {
                    @Override
                    protected void success(ResponseBean<List<HotSchool>> value) {
                        // Null and empty are both treated as empty, so fillData never receives
                        // null or an empty list.
                        if (value.getData() == null || value.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                            view.fillData(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first, then the loading state is replaced by the error
                        // state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
