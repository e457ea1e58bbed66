/*
 * Loads the user's courses as a list of weeks and hands it straight to the view. The repository
 * call is flattened through RxBaseFunc, bound to the lifecycle and delivered on the main thread.
 * No loading, content or empty state is set here; both success and failure end in fillData.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.Week;
import com.ixvera.cangchengeducation.contract.MyCourseContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

/**
 * 我的课程: the user's courses by week.
 */
public class MyCoursePresenter extends MultiStatePresenter<MyCourseContract.View> implements MyCourseContract.Presenter {
    public MyCoursePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        repository.myCourse()
                .flatMap(new RxBaseFunc<List<Week>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<Week>>>() {
                    @Override
                    protected void success(ResponseBean<List<Week>> value) {
                        // The week list is passed without an empty check or state change, so the
                        // view decides how to show zero weeks.
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // On error fillData receives null instead of an error state, after the
                        // base handling, so the view's fillData must accept null.
                        view.fillData(null);
                    }
                });
    }
}
