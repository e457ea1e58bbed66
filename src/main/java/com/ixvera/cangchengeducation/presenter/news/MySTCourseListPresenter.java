/*
 * Pages through a user's course list by uid and page, receiving ActiveBeans items, and keeps the
 * empty state for an empty first page. It follows the same success and error flow as
 * MySTActiveListPresenter, only against the course-list endpoint.
 */
package com.ixvera.cangchengeducation.presenter.news;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;
import com.ixvera.cangchengeducation.contract.news.MySTCourseListContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class MySTCourseListPresenter extends MultiStatePresenter<MySTCourseListContract.View> implements MySTCourseListContract.Presenter {
    public MySTCourseListPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String uid, int page) {
        repository.getMySTCourseList(uid, page)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<ActiveBeans>>>() {
                    @Override
                    protected void success(ResponseBean<List<ActiveBeans>> value) {
                        // Without the page == 1 test, an empty later page would switch the view to
                        // the empty state after items had already been shown.
                        if (page == 1 && value.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                        }
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base handling runs first, then the error state, for the first page and
                        // later pages alike.
                        super.error(code, errorMsg);
                        view.showError();
                    }
                });
    }
}
