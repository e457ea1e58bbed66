/*
 * Presenter for the teacher introduction screen that only passes the activity to MVPPresenter; it
 * issues no requests and adds no methods of its own.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.contract.TeacherIntroduceContract;

/**
 * 老师介绍
 */
public class TeacherIntroducePresenter extends MVPPresenter<TeacherIntroduceContract.View> implements TeacherIntroduceContract.Presenter {

    public TeacherIntroducePresenter(BaseActivity context) {
        super(context);
    }
}
