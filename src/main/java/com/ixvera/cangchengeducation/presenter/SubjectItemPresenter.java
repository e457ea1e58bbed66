/*
 * Fetches a category's subject items and a course's exam-bank list as two independent requests,
 * each forwarded to its own view callback. Both use the shared chain of RxBaseFunc, lifecycle
 * binding and toMain, and subscribe with the progress observer's flag set to false. The methods
 * share no state.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.SubjectItemBean;
import com.ixvera.cangchengeducation.contract.SubjectItemContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

/**
 * 分类详情
 */
public class SubjectItemPresenter extends MVPPresenter<SubjectItemContract.View> implements SubjectItemContract.Presenter {

    public SubjectItemPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getSubjectList(String id) {
        repository.getSubjectItem(id)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<SubjectItemBean>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<SubjectItemBean>>(context, false) {
                    @Override
                    protected void success(ResponseBean<SubjectItemBean> value) {
                        // Only a null response wrapper is filtered out; a wrapper whose getData()
                        // is null is still passed to subjectList.
                        if (value == null) {
                            return;
                        }
                        view.subjectList(value.getData());
                    }
                });

    }

    @Override
    public void getBankList(String courseId) {
        // Keyed by courseId rather than the category id that getSubjectList uses.
        repository.getExamBank(courseId)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<List<ExamBankBean>>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<List<ExamBankBean>>>(context, false) {
                    @Override
                    protected void success(ResponseBean<List<ExamBankBean>> value) {
                        // Same guard as above, so bankList can still receive a null list.
                        if (value == null) {
                            return;
                        }
                        view.bankList(value.getData());
                    }
                });
    }

}
