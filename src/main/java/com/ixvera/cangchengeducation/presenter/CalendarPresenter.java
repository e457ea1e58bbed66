/*
 * Fetches the courses scheduled for a given date and hands the list to the calendar view, showing
 * a progress dialog while the request runs and binding it to the screen's lifecycle.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.CalendarCourse;
import com.ixvera.cangchengeducation.contract.CalendarContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class CalendarPresenter extends MVPPresenter<CalendarContract.View> implements CalendarContract.Presenter {
    public CalendarPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String date) {
        // The date string goes to the repository unchanged, so its format must be whatever
        // calendarCourse expects; no parsing or check happens here.
        repository.calendarCourse(date)
                .flatMap(new RxBaseFunc<List<CalendarCourse>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<List<CalendarCourse>>>(context,true) {
                    @Override
                    protected void success(ResponseBean<List<CalendarCourse>> value) {
                        // fillData gets the list as returned, including null, and there is no
                        // content or error state switch because this presenter extends
                        // MVPPresenter rather than the multi-state base.
                        view.fillData(value.getData());
                    }
                });
    }
}
