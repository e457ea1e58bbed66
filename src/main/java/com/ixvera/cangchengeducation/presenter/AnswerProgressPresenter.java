/*
 * Fetches an exercise's answer progress for a screen in two ways, getAnswerProgress and
 * getSaveAnswerProgress, which call different repository methods with the same exercise id but
 * handle the reply the same way. Each request shows a progress dialog through
 * RxProgressDialogObserver and is bound to the screen's lifecycle. On success it logs the data as
 * JSON and passes it to view.answerProgress.
 */
package com.ixvera.cangchengeducation.presenter;

import android.util.Log;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.AnswerProgressBean;
import com.ixvera.cangchengeducation.contract.AnswerProgressContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;
import com.google.gson.Gson;

public class AnswerProgressPresenter extends MVPPresenter<AnswerProgressContract.View> implements AnswerProgressContract.Presenter {
    public AnswerProgressPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getAnswerProgress(String exercisesId) {
        repository.getAnswerProgress(exercisesId).flatMap(new RxBaseFunc<AnswerProgressBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<AnswerProgressBean>>(context, true) {
                    @Override
                    protected void success(ResponseBean<AnswerProgressBean> value) {
                        // Nothing reaches the view when the response or its data is null, so an
                        // empty reply leaves the screen as it was; no error callback is overridden
                        // here either.
                        if (null != value && null != value.getData()){
                            Log.e("TAG", "答题进度**********" + new Gson().toJson(value.getData()));

                            view.answerProgress(value.getData());
                        }
                    }
                });
    }

    @Override
    public void getSaveAnswerProgress(String exercisesId) {
        // This differs from getAnswerProgress only in the repository call, and the reply goes to
        // the same view.answerProgress callback, so the view cannot tell which request produced
        // it.
        repository.getSaveAnswerProgress(exercisesId).flatMap(new RxBaseFunc<AnswerProgressBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<AnswerProgressBean>>(context, true) {
                    @Override
                    protected void success(ResponseBean<AnswerProgressBean> value) {
                        if (null != value && null != value.getData()){
                            Log.e("TAG", "答题进度**********" + new Gson().toJson(value.getData()));

                            view.answerProgress(value.getData());
                        }
                    }
                });
    }
}
