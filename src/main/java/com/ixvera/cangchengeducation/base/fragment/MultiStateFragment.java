/*
 * Joins a presenter-backed fragment with the MultiStateView defaults; subclasses supply
 * getMultiplesStatusView.
 */
package com.ixvera.cangchengeducation.base.fragment;

import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.base.presenter.MultiStateView;

public abstract class MultiStateFragment<P extends MVPPresenter> extends MVPFragment<P> implements MultiStateView {
}
