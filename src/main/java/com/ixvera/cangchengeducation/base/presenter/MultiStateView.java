package com.ixvera.cangchengeducation.base.presenter;

public interface MultiStateView {
    void showContent();

    void showEmpty();

    void showError();

    void showLoading();
}
