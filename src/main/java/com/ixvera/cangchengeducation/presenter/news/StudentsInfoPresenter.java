/*
 * Fetches the schools a student can be bound to and binds a student by name to one school.
 * getSchools fills the view with SchoolBeans, while bindStudent takes a numeric schoolId. The two
 * calls share no state beyond the view and the repository.
 */
package com.ixvera.cangchengeducation.presenter.news;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.contract.news.StudentsInfoContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class StudentsInfoPresenter extends MVPPresenter<StudentsInfoContract.View> implements StudentsInfoContract.Presenter {
    public StudentsInfoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getSchools() {
        // The school list loads without a dialog and with no error override, so on failure the
        // view gets no schools and is not told why.
        repository.getStudentSchools()
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<SchoolBeans>>>() {
                    @Override
                    protected void success(ResponseBean<List<SchoolBeans>> value) {
                        view.fillSchools(value.getData());
                    }
                });
    }

    @Override
    public void bindStudent(String name, int schoolId) {
        // The name is posted in the user_name form field. The bind runs under a progress dialog,
        // the reply payload is ignored, and only bindSuccess is called.
        repository.bindStudent(name, schoolId)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        view.bindSuccess();
                    }
                });
    }
}
