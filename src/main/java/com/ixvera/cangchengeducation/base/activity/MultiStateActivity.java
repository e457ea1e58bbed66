/*
 * Combines a presenter-backed screen with the MultiStateView contract and adds no behavior of its
 * own.
 */
package com.ixvera.cangchengeducation.base.activity;

import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.base.presenter.MultiStateView;

public abstract class MultiStateActivity<P extends MVPPresenter> extends MVPActivity<P> implements MultiStateView {
}
