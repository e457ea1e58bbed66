/*
 * Loads the circle category data for a multi-state screen and either shows the content with the
 * returned Cate object or switches the view to its error state. The request goes through
 * RxBaseFunc and is bound to the screen's lifecycle.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.Cate;
import com.ixvera.cangchengeducation.contract.CircleContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class CirclePresenter extends MultiStatePresenter<CircleContract.View> implements CircleContract.Presenter {

    public CirclePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        repository.getCircleCateList()
                .flatMap(new RxBaseFunc<Cate>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<Cate>>() {
                    @Override
                    protected void success(ResponseBean<Cate> value) {
                        // Content is shown before fillData, which receives the data without a null
                        // check.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // The base observer's handling runs before the view moves to its error
                        // state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
