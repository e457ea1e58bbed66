/*
 * Adds a presenter to the base screen. The subclass builds it in initPresenter, and it is attached
 * to this view after the layout is bound, so it is ready in a subclass's onCreate once
 * super.onCreate returns.
 */
package com.ixvera.cangchengeducation.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;

public abstract class MVPActivity<P extends MVPPresenter> extends BaseActivity {
    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attachView(this);
    }

    protected abstract P initPresenter();
}
