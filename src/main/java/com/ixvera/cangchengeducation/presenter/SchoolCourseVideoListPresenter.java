/*
 * Fetches the course videos of one school by its numeric id and drives a multi-state view. An
 * empty list shows the empty state. A non-empty list shows content and fills it. Any failure shows
 * the error state after the base observer's own handling.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.CourseVideo;
import com.ixvera.cangchengeducation.contract.SchoolCourseVideoListContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

/**
 * Loads a school's course videos.
 */
public class SchoolCourseVideoListPresenter extends MultiStatePresenter<SchoolCourseVideoListContract.View> implements SchoolCourseVideoListContract.Presenter {

    public SchoolCourseVideoListPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(int schoolId) {
        repository.getSchoolVideoList(schoolId)
                .flatMap(new RxBaseFunc<List<CourseVideo>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<CourseVideo>>>() {
                    @Override
                    protected void success(ResponseBean<List<CourseVideo>> value) {
                        // Unlike RecommendSchoolPresenter, this skips fillData on an empty list,
                        // so the view keeps whatever it already held and only showEmpty is called.
                        if (value.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                            view.fillData(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // The base handler runs first. Without the super call it would be lost,
                        // while the error state would still be shown.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
