/*
 * Common base for screens. onCreate sets the subclass's layout, binds ButterKnife views, runs the
 * action bar hook and registers on RxBus. onDestroy undoes the registration and then the binding
 * before the platform teardown.
 */
package com.ixvera.cangchengeducation.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, and registers the screen on RxBus for its lifetime.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Set to this in onCreate, so lambdas and inner classes in subclasses have a Context without
     * qualifying this.
     */
    protected BaseActivity context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks views up in the layout just set.
        unbinder = ButterKnife.bind(this);
        initActionBar();
        // Registered after the views are bound, so subscriber methods can use them. It is
        // unregistered before unbinding in onDestroy.
        RxBus.get().register(this);
    }

    public abstract int getLayoutId();

    public void initActionBar() {
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
