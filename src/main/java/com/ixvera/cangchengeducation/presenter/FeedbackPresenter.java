/*
 * Sends feedback text through repository.feedback, flattened through RxBaseFunc, bound to the
 * lifecycle and observed on the main thread by a progress-dialog observer built with the activity
 * context and true. Only success is handled, by telling the view feedbackSuccess.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.contract.FeedbackContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class FeedbackPresenter extends MVPPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    public FeedbackPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void feedback(String content) {
        // The payload type is inferred from the observer below, ResponseBean of Object, because
        // the response content itself is never read.
        repository.feedback(content)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        // Failures aren't overridden, so the view gets no call and only the
                        // observer's base handling applies.
                        view.feedbackSuccess();
                    }
                });
    }
}
