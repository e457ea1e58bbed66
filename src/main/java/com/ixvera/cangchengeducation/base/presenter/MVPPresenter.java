/*
 * Base presenter that holds the view, the hosting activity and a Repository from RetrofitHelper.
 * The view is null until attachView runs, and MVPFragment calls it right after creating the
 * presenter.
 */
package com.ixvera.cangchengeducation.base.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.respository.Repository;
import com.ixvera.cangchengeducation.respository.RetrofitHelper;
import com.trello.rxlifecycle3.LifecycleProvider;

public abstract class MVPPresenter<V> {
    /**
     * Null until attachView is called.
     */
    protected V view;
    /**
     * The activity that getLifecycleProvider falls back to when the view is not a
     * LifecycleProvider.
     */
    protected BaseActivity context;
    protected Repository repository;

    public MVPPresenter(BaseActivity context) {
        this.context = context;
        this.repository = RetrofitHelper.getRepository();
    }

    public void attachView(V view) {
        this.view = view;
    }

    /** The view's own lifecycle where the view has one (a fragment's requests end with its view), else the activity's. */
    public LifecycleProvider<?> getLifecycleProvider() {
        return view instanceof LifecycleProvider ? (LifecycleProvider<?>) view : context;
    }
}
