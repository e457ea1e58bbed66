/*
 * Serves two independent requests that follow the same pattern: each repository call is flattened
 * through RxBaseFunc, bound to the lifecycle, moved to the main thread and observed by an
 * RxBaseObserver. getData fills the course details by id or shows the error state. getCarRoom
 * fetches a string for the given aid and hands both to view.playLive.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.CourseDetails;
import com.ixvera.cangchengeducation.contract.CourseIntroduceContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * Loads a course's details and the live room of a lesson.
 */
public class CourseIntroducePresenter extends MultiStatePresenter<CourseIntroduceContract.View> implements CourseIntroduceContract.Presenter {

    public CourseIntroducePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(int courseId) {
        repository.getCourseDetail(courseId)
                .flatMap(new RxBaseFunc<CourseDetails>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<CourseDetails>>() {
                    @Override
                    protected void success(ResponseBean<CourseDetails> value) {
                        // The content state is set before the CourseDetails are filled in; there
                        // is no empty check.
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

    @Override
    public void getCarRoom(String aid) {
        // getCarRoom has no error override, so a failure reaches only the base observer and the
        // view's state is left unchanged.
        repository.getCarRoom(aid)
                .flatMap(new RxBaseFunc<String>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<String>>() {
                    @Override
                    protected void success(ResponseBean<String> value) {
                        // aid is captured from the call's argument, so playLive gets the same id
                        // that was requested together with the returned string.
                        view.playLive(aid, value.getData());
                    }
                });
    }
}
