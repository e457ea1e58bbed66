package com.ixvera.cangchengeducation.base.activity;

import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.base.presenter.MultiStateView;

import ezy.ui.layout.LoadingLayout;

public abstract class MultiStateActivity<P extends MVPPresenter> extends MVPActivity<P> implements MultiStateView {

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
