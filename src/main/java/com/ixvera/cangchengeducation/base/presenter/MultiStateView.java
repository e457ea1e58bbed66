/*
 * Each default method forwards a state switch to the layout from getMultiplesStatusView, so an
 * implementer supplies only that layout.
 */
package com.ixvera.cangchengeducation.base.presenter;

import ezy.ui.layout.LoadingLayout;

/**
 * A view that switches its LoadingLayout between content, empty, error and loading.
 */
public interface MultiStateView {
    /**
     * Read on every state switch; if it returns null, the default methods throw
     * NullPointerException.
     */
    LoadingLayout getMultiplesStatusView();

    default void showContent() {
        getMultiplesStatusView().showContent();
    }

    default void showEmpty() {
        getMultiplesStatusView().showEmpty();
    }

    default void showError() {
        getMultiplesStatusView().showError();
    }

    default void showLoading() {
        getMultiplesStatusView().showLoading();
    }
}
