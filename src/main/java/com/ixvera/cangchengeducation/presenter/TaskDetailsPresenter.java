/*
 * Loads one homework's details by numeric id and shows them in the view's content state. The
 * request runs through RxBaseFunc, the lifecycle binding and toMain, and is subscribed with a
 * plain RxBaseObserver rather than a progress observer.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.WorkDetails;
import com.ixvera.cangchengeducation.contract.TaskDetailsContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * 作业详情
 */
public class TaskDetailsPresenter extends MultiStatePresenter<TaskDetailsContract.View> implements TaskDetailsContract.Presenter {

    public TaskDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(int id) {
        repository.workDetail(id)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<WorkDetails>>toMain())
                .subscribe(new RxBaseObserver<ResponseBean<WorkDetails>>() {
                    @Override
                    protected void success(ResponseBean<WorkDetails> value) {
                        // There is no null or empty check: success always switches to content
                        // before fillData, even when getData() is null.
                        view.showContent();
                        view.fillData(value.getData());
                    }
                });
    }
}
