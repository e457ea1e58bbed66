/*
 * Loads the course category list for a multi-state screen: getCourseList asks the repository for
 * the categories, passes the response through RxBaseFunc and binds the subscription to the
 * screen's lifecycle. It then either shows the content and hands over the list, or switches the
 * view to its error state.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.comment.CourseInfos;
import com.ixvera.cangchengeducation.contract.AllCourseContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class AllCoursePresenter extends MultiStatePresenter<AllCourseContract.View> implements AllCourseContract.Presenter {


    public AllCoursePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getCourseList() {
        // The lifecycle binding comes before the scheduler step, so the request is disposed along
        // with the screen and the view callbacks below do not run after that.
        repository.getCourseCateList()
                .flatMap(new RxBaseFunc<List<CourseInfos>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<CourseInfos>>>() {
                    @Override
                    protected void success(ResponseBean<List<CourseInfos>> value) {
                        // The content state is shown before the data is filled in, and the list
                        // from getData is passed on without a null check.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error keeps the base observer's handling, and the error state is
                        // set only after it.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
