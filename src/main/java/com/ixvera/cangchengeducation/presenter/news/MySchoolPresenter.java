/*
 * Loads the school linked to a user id under a progress dialog and hands the SchoolBeans payload
 * straight to the view. This is not a multi-state presenter, so there is no empty or error state
 * to switch.
 */
package com.ixvera.cangchengeducation.presenter.news;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.contract.news.MySchoolContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class MySchoolPresenter extends MVPPresenter<MySchoolContract.View> implements MySchoolContract.Presenter {
    public MySchoolPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String uid) {
        // The uid is sent as the uid form field. A failure never reaches the view here; only
        // RxProgressDialogObserver's own error path runs.
        repository.getMySchool(uid)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<SchoolBeans>>(context, true) {
                    @Override
                    protected void success(ResponseBean<SchoolBeans> value) {
                        view.fillData(value.getData());
                    }
                });
    }
}
