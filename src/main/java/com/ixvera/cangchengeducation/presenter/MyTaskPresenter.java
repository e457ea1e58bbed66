/*
 * Loads the user's tasks grouped by day and chooses the view state from the result. The repository
 * call is flattened through RxBaseFunc, bound to the lifecycle and delivered on the main thread.
 * An empty list shows the empty state, any other list shows content, and the list is passed to
 * fillData either way.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.TaskTime;
import com.ixvera.cangchengeducation.contract.MyTaskContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

/**
 * 我的任务: the user's tasks grouped by day.
 */
public class MyTaskPresenter extends MultiStatePresenter<MyTaskContract.View> implements MyTaskContract.Presenter {
    public MyTaskPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        repository.myTask()
                .flatMap(new RxBaseFunc<List<TaskTime>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<TaskTime>>>() {
                    @Override
                    protected void success(ResponseBean<List<TaskTime>> value) {
                        // 0 days gives showEmpty and 1 or more gives showContent; fillData then
                        // runs in both cases. There is no error override, so a failure leaves the
                        // view's state unchanged and only the base observer reacts.
                        if (value.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                        }
                        view.fillData(value.getData());
                    }
                });
    }
}
