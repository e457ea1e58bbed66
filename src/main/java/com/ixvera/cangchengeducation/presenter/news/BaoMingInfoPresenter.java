/*
 * Loads one entry by its numeric entry id and shows it in a multi-state view: content on success,
 * the error state on failure. The id is sent in the entry_id form field.
 */
package com.ixvera.cangchengeducation.presenter.news;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;
import com.ixvera.cangchengeducation.contract.news.BaoMingInfoContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class BaoMingInfoPresenter extends MultiStatePresenter<BaoMingInfoContract.View> implements BaoMingInfoContract.Presenter {
    public BaoMingInfoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(int entryId) {
        repository.getBaoMingInfo(entryId)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<ActiveBeans>>() {
                    @Override
                    protected void success(ResponseBean<ActiveBeans> value) {
                        // There is no empty check: every successful reply shows content before
                        // fillData receives the ActiveBeans.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base error handling runs first, then the error state is shown, so
                        // neither step replaces the other.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
