/*
 * Loads the message list and chooses the view state from it. The repository call is flattened
 * through RxBaseFunc, bound to the lifecycle and delivered on the main thread. An empty list shows
 * the empty state, any other list shows content, and in both cases the list is passed to fillData;
 * errors show the error state after the base handling.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.Msg;
import com.ixvera.cangchengeducation.contract.MsgContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class MsgPresenter extends MultiStatePresenter<MsgContract.View> implements MsgContract.Presenter {
    public MsgPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        repository.getMsgList()
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<Msg>>>() {
                    @Override
                    protected void success(ResponseBean<List<Msg>> value) {
                        // The state depends only on the size: 0 messages gives showEmpty, 1 or
                        // more gives showContent. fillData still runs either way, so the view
                        // receives the empty list too.
                        if (value.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                        }
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first, then the view switches to its error state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
