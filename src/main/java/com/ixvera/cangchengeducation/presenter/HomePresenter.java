/*
 * Loads the whole home page in one request and drives the multi-state view. The repository call is
 * flattened through RxBaseFunc, bound to the lifecycle and delivered on the main thread. Success
 * shows content and fills the HomePage; an error runs the base handling, then shows the error
 * state.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.HomePage;
import com.ixvera.cangchengeducation.contract.HomeContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * Loads the whole home page in one request.
 */
public class HomePresenter extends MultiStatePresenter<HomeContract.View> implements HomeContract.Presenter {

    public HomePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        repository.getHomePage()
                .flatMap(new RxBaseFunc<HomePage>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<HomePage>>() {
                    @Override
                    protected void success(ResponseBean<HomePage> value) {
                        // Content is shown before the data is filled, with no empty check on the
                        // HomePage.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first so the base handling isn't lost, then the view
                        // switches to its error state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
