package com.ixvera.cangchengeducation.base.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.respository.Repository;
import com.ixvera.cangchengeducation.respository.RetrofitHelper;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

public abstract class MVPPresenter<V> {
    protected V view;
    protected BaseActivity context;
    protected Repository repository;

    public MVPPresenter(BaseActivity context) {
        this.context = context;
        this.repository = RetrofitHelper.getRepository();
    }

    public void attachView(V view) {
        this.view = view;
    }

    public LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return context;
    }
}
