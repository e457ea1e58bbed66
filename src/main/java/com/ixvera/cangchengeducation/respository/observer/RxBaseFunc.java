/*
 * Used with flatMap on a stream of ResponseBean answers, turning server-level failures into stream
 * errors. RxBaseObserver then reads the ApiException code and message.
 */
package com.ixvera.cangchengeducation.respository.observer;

import com.ixvera.cangchengeducation.respository.domain.ResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Passes success (1) and profile-incomplete (2) answers on; any other code becomes an ApiException.
 */
public class RxBaseFunc<T> implements Function<ResponseBean<T>, ObservableSource<ResponseBean<T>>> {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_COMPLETE_PROFILE = 2;

    @Override
    public ObservableSource<ResponseBean<T>> apply(ResponseBean<T> response) {
        // A code 2 answer still reaches onNext, so a subscriber must check getCode to tell it
        // apart from a plain success.
        if (response.getCode() == CODE_SUCCESS || response.getCode() == CODE_COMPLETE_PROFILE) {
            return Observable.just(response);
        }
        // For example, code 0 with msg "x" ends the stream through onError, with an ApiException
        // carrying 0 and "x".
        return Observable.error(new ApiException(response.getCode(), response.getMsg()));
    }

    public static class ApiException extends RuntimeException {
        /**
         * Package-private so RxBaseObserver, in the same package, can read the server code.
         */
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
