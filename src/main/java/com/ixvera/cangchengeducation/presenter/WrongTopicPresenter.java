/*
 * Loads the wrong topic list of one type under a progress dialog and passes the view only the list
 * held inside the TopicTypeBean payload.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.contract.WrongTopicContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

public class WrongTopicPresenter extends MVPPresenter<WrongTopicContract.View> implements WrongTopicContract.Presenter {

    public WrongTopicPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String type) {
        // The payload type matches getTopicType's. Only getList() reaches the view, so the
        // payload's other fields are dropped here.
        repository.getWrongTopicList(type)
                .flatMap(new RxBaseFunc<TopicTypeBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<TopicTypeBean>>(context, true) {
                    @Override
                    protected void success(ResponseBean<TopicTypeBean> value) {
                        // There is no error override, so a failure never calls the view from this
                        // presenter.
                        view.fillData(value.getData().getList());
                    }
                });
    }
}
