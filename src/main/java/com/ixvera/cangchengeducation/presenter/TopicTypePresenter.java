/*
 * Drives a question-practice screen with five actions: loading a course's questions of a given
 * type, answering a question, adding a question to the error bank, saving a test paper, and
 * loading a paper's details. Each method runs its repository call through RxBaseFunc, the
 * lifecycle binding and toMain, subscribes a progress observer whose flag is true, logs the
 * response data as JSON, and then calls one view method. The methods share no state, so their
 * results reach the view independently and in whatever order the responses arrive.
 */
package com.ixvera.cangchengeducation.presenter;

import android.util.Log;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.PagerDetailBean;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.contract.TopicTypeContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;
import com.google.gson.Gson;

public class TopicTypePresenter extends MVPPresenter<TopicTypeContract.View> implements TopicTypeContract.Presenter {

    public TopicTypePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getTopicType(String courseId, String type) {
        // Only the list inside TopicTypeBean reaches the view, through getData().getList(); the
        // bean's other fields appear only in the log line.
        repository.getTopicType(courseId, type)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<TopicTypeBean>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<TopicTypeBean>>(context, true) {
                    @Override
                    protected void success(ResponseBean<TopicTypeBean> value) {
                        // Guards only against a null wrapper; getData() itself is dereferenced
                        // without a check.
                        if (value == null) {
                            return;
                        }
                        // Serialises the whole payload with a new Gson on every call and logs it
                        // at error level under the tag TAG before the view is updated.
                        Log.e("TAG", "题型信息**********" + new Gson().toJson(value.getData()));
                        view.topicType(value.getData().getList());
                    }
                });

    }

    @Override
    public void answerTopic(String questionId, String type) {
        // Sends one answer for questionId; the response data is logged, but answerResult is called
        // without it.
        repository.answerTopic(questionId, type)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        Log.e("TAG", "答题结果**********" + new Gson().toJson(value.getData()));
                        view.answerResult();
                    }
                });
    }

    @Override
    public void addErrorBank(String questionId) {
        // Adds questionId to the error bank; as with answerTopic, the view learns only that the
        // call succeeded.
        repository.addErrorBank(questionId)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        Log.e("TAG", "加入错误**********" + new Gson().toJson(value.getData()));
                        view.addErrorResult();
                    }
                });
    }

    @Override
    public void savePager(String exercisesId, String saveType, String saveQuestion) {
        // Saves a paper with the saveType and saveQuestion strings exactly as given; the response
        // is only logged.
        repository.saveTestPager(exercisesId, saveType, saveQuestion)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        Log.e("TAG", "保存试卷**********" + new Gson().toJson(value.getData()));
                        view.savePagerResult();
                    }
                });
    }

    @Override
    public void getPagerDetail(String id) {
        // Loads a paper's details by id and hands the whole PagerDetailBean to pagerDetail; the
        // log line reuses the topic-type label.
        repository.getPagerDetail(id)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<PagerDetailBean>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<PagerDetailBean>>(context, true) {
                    @Override
                    protected void success(ResponseBean<PagerDetailBean> value) {
                        if (value == null) {
                            return;
                        }
                        Log.e("TAG", "题型信息**********" + new Gson().toJson(value.getData()));
                        view.pagerDetail(value.getData());
                    }
                });
    }


}
