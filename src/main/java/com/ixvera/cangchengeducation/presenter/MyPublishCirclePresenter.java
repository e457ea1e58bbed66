/*
 * Lists the logged-in user's circle posts and deletes one on request. Both requests are flattened
 * through RxBaseFunc, bound to the lifecycle and delivered on the main thread. getData picks the
 * empty or content state from the records and always fills them, with an error state on failure.
 * deleteCircle shows a progress dialog and, on success, tells the view which row to remove.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.MyPublish;
import com.ixvera.cangchengeducation.contract.MyPublishContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * The logged-in user's circle posts, and deleting one.
 */
public class MyPublishCirclePresenter extends MultiStatePresenter<MyPublishContract.View> implements MyPublishContract.Presenter {

    public MyPublishCirclePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        repository.getMyPublish()
                .flatMap(new RxBaseFunc<MyPublish>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<MyPublish>>() {
                    @Override
                    protected void success(ResponseBean<MyPublish> value) {
                        // The state depends only on the record count: 0 gives showEmpty, 1 or more
                        // gives showContent. fillData runs in both cases, so the view also
                        // receives an empty list.
                        if (value.getData().getRecords().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                        }
                        view.fillData(value.getData().getRecords());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first, then the view shows its error state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }

    @Override
    public void deleteCircle(int id, final int position) {
        repository.deleteCircle(id)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        // The view is told the position only after the server confirms, and a
                        // failed delete makes no view call.
                        view.deleteSuccess(position);
                    }
                });
    }
}
