/*
 * Submits a course sign-up for a school with the applicant's name and phone, and reports success
 * to the view. The request goes through RxBaseFunc, the lifecycle binding and toMain, and is
 * subscribed with a progress-dialog observer whose flag is true.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.contract.SignUpContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * 报名
 */
public class SignUpPresenter extends MVPPresenter<SignUpContract.View> implements SignUpContract.Presenter {

    public SignUpPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void signUp(String courseId, String schoolId, String name, String phone) {
        repository.schoolSign(courseId, schoolId, name, phone)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {

                    @Override
                    protected void success(ResponseBean<Object> value) {
                        // The response body is ignored; reaching success is enough to notify the
                        // view.
                        view.signUpSuccess();
                    }

                });
    }
}
