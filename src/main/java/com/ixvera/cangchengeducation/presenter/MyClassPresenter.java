/*
 * Loads the user's classes at one school by its id. The repository call is flattened through
 * RxBaseFunc, bound to the lifecycle and delivered on the main thread. An empty list shows the
 * empty state and is never passed on; a list with items shows content and fills the view.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.MyClass;
import com.ixvera.cangchengeducation.contract.MyClassContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

/**
 * 我的班级: the user's classes at one school.
 */
public class MyClassPresenter extends MultiStatePresenter<MyClassContract.View> implements MyClassContract.Presenter {
    public MyClassPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(int schoolId) {
        // schoolId is passed straight through to the request; the result is always a list of
        // MyClass.
        repository.myClass(schoolId)
                .flatMap(new RxBaseFunc<List<MyClass>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<MyClass>>>() {
                    @Override
                    protected void success(ResponseBean<List<MyClass>> value) {
                        // Here fillData runs only when there is at least one class, so the view
                        // never receives an empty list. There is no error override, so on failure
                        // only the base observer reacts and the view state is left as it was.
                        if (value.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                            view.fillData(value.getData());
                        }
                    }
                });
    }
}
