package com.ixvera.cangchengeducation.base.fragment;

import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.base.presenter.MultiStateView;

import ezy.ui.layout.LoadingLayout;

public abstract class MultiStateFragment<P extends MVPPresenter> extends MVPFragment<P> implements MultiStateView {

    public abstract LoadingLayout getMultiplesStatusView();

    public void showContent() {
        getMultiplesStatusView().showContent();
    }

    public void showEmpty() {
        getMultiplesStatusView().showEmpty();
    }

    public void showError() {
        getMultiplesStatusView().showError();
    }

    public void showLoading() {
        getMultiplesStatusView().showLoading();
    }
}
