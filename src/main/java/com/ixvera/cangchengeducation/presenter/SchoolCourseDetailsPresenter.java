/*
 * Loads one school course by its string id into a multi-state view: content plus data on success,
 * the error state on failure. No progress dialog is created here, unlike the presenters that
 * subscribe with RxProgressDialogObserver.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.RecommendCourse;
import com.ixvera.cangchengeducation.contract.SchoolCourseDetailsContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * Loads one school course.
 */
public class SchoolCourseDetailsPresenter extends MultiStatePresenter<SchoolCourseDetailsContract.View> implements SchoolCourseDetailsContract.Presenter {

    public SchoolCourseDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String courseId) {
        repository.getSchoolCourseDetail(courseId)
                .flatMap(new RxBaseFunc<RecommendCourse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<RecommendCourse>>() {
                    @Override
                    protected void success(ResponseBean<RecommendCourse> value) {
                        // showContent comes before fillData and there is no empty check, so a
                        // successful reply is always treated as a course to display.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Keeps the base observer's error handling, then also switches the view to
                        // its error state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
