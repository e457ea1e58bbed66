/*
 * Sends a new nickname for the given user and tells the view once the request succeeds. A progress
 * dialog is shown during the request, because true is passed to RxProgressDialogObserver.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.contract.UserInfoContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class UserInfoPresenter extends MVPPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    public UserInfoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void saveUserInfo(String userId, String nickname) {
        // The reply payload is ignored: success only calls saveSuccess. A failure stays within
        // RxProgressDialogObserver's own error handling, and nothing is sent to the view.
        repository.saveUserInfo(userId, nickname)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        view.saveSuccess();
                    }
                });
    }
}
