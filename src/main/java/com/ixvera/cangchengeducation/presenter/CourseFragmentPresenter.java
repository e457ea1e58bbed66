/*
 * Loads the data of one category by its id and drives the multi-state view. The repository call is
 * flattened through RxBaseFunc, bound to the lifecycle and delivered on the main thread. On
 * success the view shows content and gets the CourseCateList; on error the base observer's
 * handling runs first, then the view shows its error state.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.CourseCateList;
import com.ixvera.cangchengeducation.contract.CourseFragmentContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * Loads a category's videos and the schools that teach it.
 */
public class CourseFragmentPresenter extends MultiStatePresenter<CourseFragmentContract.View> implements CourseFragmentContract.Presenter {

    public CourseFragmentPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String classifyId) {
        repository.getClassifyCourse(classifyId)
                .flatMap(new RxBaseFunc<CourseCateList>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<CourseCateList>>() {
                    @Override
                    protected void success(ResponseBean<CourseCateList> value) {
                        // showContent comes before fillData, so the content layout is visible when
                        // the data is set; the data is passed as is, with no empty check.
                        view.showContent();
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first so the base handling still happens before the
                        // view switches to its error state.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
