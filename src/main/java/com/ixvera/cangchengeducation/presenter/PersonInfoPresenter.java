/*
 * Fetches one user's details by id and passes the payload to the view's userInfo callback. The
 * request passes through the chain every presenter here uses: flatMap through RxBaseFunc, bind to
 * the lifecycle provider, apply the toMain transformer, then subscribe.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.contract.PersonInfoContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class PersonInfoPresenter extends MVPPresenter<PersonInfoContract.View> implements PersonInfoContract.Presenter {
    public PersonInfoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getUserInfo(String userId) {
        // There is no error override and no progress dialog, so a failed request goes only to
        // RxBaseObserver's own error handling and nothing here tells the view.
        repository.getUserDetail(userId)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<UserInfoDetails>>() {
                    @Override
                    protected void success(ResponseBean<UserInfoDetails> value) {
                        view.userInfo(value.getData());
                    }
                });
    }
}
