/*
 * Loads one page of the user's exercises and drives the multi-state view. pageSize and page are
 * passed as strings in that order to the request, which is flattened through RxBaseFunc, bound to
 * the lifecycle and delivered on the main thread. Success shows content and fills the inner list;
 * an error runs the base handling, then shows the error state.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.ExercisesListBean;
import com.ixvera.cangchengeducation.contract.MyExerciseContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class MyExercisePresenter extends MultiStatePresenter<MyExerciseContract.View> implements MyExerciseContract.Presenter {

    public MyExercisePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String pageSize, String page) {
        // The arguments keep their order here, pageSize before page, matching the repository call.
        repository.getExercisesList(pageSize, page)
                .flatMap(new RxBaseFunc<ExercisesListBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<ExercisesListBean>>() {
                    @Override
                    protected void success(ResponseBean<ExercisesListBean> value) {
                        view.showContent();
                        // The response wraps two data levels: value.getData() is the
                        // ExercisesListBean, and its own getData() is what fills the view.
                        view.fillData(value.getData().getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // The error state follows super.error, so the base handling still runs
                        // first.
                        view.showError();
                    }
                });
    }
}
