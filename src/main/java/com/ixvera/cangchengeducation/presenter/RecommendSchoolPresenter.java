/*
 * Asks the server for recommended schools that match a key and switches the multi-state view
 * between its empty, content and error states. The caller decides whether a progress dialog covers
 * the request by passing isShowDialog through to RxProgressDialogObserver.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.contract.RecommendSchoolContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

/**
 * Loads the recommended schools whose names hold the key.
 */
public class RecommendSchoolPresenter extends MultiStatePresenter<RecommendSchoolContract.View> implements RecommendSchoolContract.Presenter {

    public RecommendSchoolPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String key, boolean isShowDialog) {
        repository.getRecommendSchool(key)
                .flatMap(new RxBaseFunc<List<HotSchool>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<List<HotSchool>>>(context, isShowDialog) {
                    @Override
                    protected void success(ResponseBean<List<HotSchool>> value) {
                        // The list goes to fillData even when it is empty, after showEmpty, so the
                        // view gets the empty list as well as the empty state.
                        if (value.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                        }
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first, so the base observer's handling happens before
                        // the view switches to its error state. Dropping this call would leave
                        // only showError.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
