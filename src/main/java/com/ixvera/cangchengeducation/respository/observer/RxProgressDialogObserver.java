/*
 * Extends RxBaseObserver so that an optional progress dialog spans the request. Each terminal or
 * value callback first closes the dialog, then hands off to the base handling.
 */
package com.ixvera.cangchengeducation.respository.observer;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * Shows a progress dialog from subscription until the first result or the error.
 */
public abstract class RxProgressDialogObserver<T> extends RxBaseObserver<T> {
    private ProgressDialog dialog;

    /**
     * When showDialog is false, dialog stays null and every dialog step below is skipped. Showing
     * a dialog needs an Activity context, not the application context.
     */
    public RxProgressDialogObserver(Context context, boolean showDialog) {
        if (showDialog) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // Closed before success runs, so the handler may open screens or dialogs of its own.
        dismiss();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        // The base onComplete does nothing, so super is not needed here.
        dismiss();
    }

    private void dismiss() {
        // The isShowing check makes repeat calls harmless, as when onNext is followed by
        // onComplete.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
