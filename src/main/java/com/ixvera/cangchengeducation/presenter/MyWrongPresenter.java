/*
 * Serves two requests for the wrong-question screen. getBankList loads the question banks of one
 * course and hands them to view.bankList; getData loads the wrong topics and fills the content.
 * Each call is flattened through RxBaseFunc, bound to the lifecycle and delivered on the main
 * thread, and a failure in either switches the whole view to its error state after the base
 * handling.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.WrongTopicBean;
import com.ixvera.cangchengeducation.contract.MyWrongContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class MyWrongPresenter extends MultiStatePresenter<MyWrongContract.View> implements MyWrongContract.Presenter {

    public MyWrongPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getBankList(String courseId) {
        // courseId is passed straight through to the request; the result is a list of
        // ExamBankBean.
        repository.getExamBank(courseId)
                .flatMap(new RxBaseFunc<List<ExamBankBean>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<ExamBankBean>>>() {
                    @Override
                    protected void success(ResponseBean<List<ExamBankBean>> value) {
                        // The bank list is passed as is, without changing the view's state; only
                        // getData calls showContent.
                        view.bankList(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // A failed bank list still switches the whole view to the error state, the
                        // same as a failed getData.
                        view.showError();
                    }
                });
    }

    @Override
    public void getData() {
        repository.getWrongTopic()
                .flatMap(new RxBaseFunc<WrongTopicBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<WrongTopicBean>>() {
                    @Override
                    protected void success(ResponseBean<WrongTopicBean> value) {
                        // Content is shown before the WrongTopicBean is filled, with no empty
                        // check.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first, then the view shows its error state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
