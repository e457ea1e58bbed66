/*
 * Base observer that passes each value to success and reduces every error to a code and a message
 * for error.
 */
package com.ixvera.cangchengeducation.respository.observer;

import com.ixvera.cangchengeducation.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxBaseObserver<T> implements Observer<T> {
    public static final int CODE_LOCAL_ERROR = -1;

    /**
     * The Disposable is ignored, so this observer never cancels its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException keeps the server's code. Any other Throwable, such as a network failure,
        // is reported as -1 with its own message, which may be null.
        if (e instanceof RxBaseFunc.ApiException) {
            error(((RxBaseFunc.ApiException) e).code, e.getMessage());
        } else {
            error(CODE_LOCAL_ERROR, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void success(T value);

    /**
     * By default the message is only toasted; subclasses override this to react to particular
     * codes.
     */
    protected void error(int code, String errorMsg) {
        UIUtils.showToast(errorMsg);
    }
}
