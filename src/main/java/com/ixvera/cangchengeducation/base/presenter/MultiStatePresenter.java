/*
 * Narrows MVPPresenter to views that implement MultiStateView; it adds no behavior of its own.
 */
package com.ixvera.cangchengeducation.base.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;

public abstract class MultiStatePresenter<V extends MultiStateView> extends MVPPresenter<V> {
    public MultiStatePresenter(BaseActivity context) {
        super(context);
    }
}
