/*
 * Applied with compose: upstream work is subscribed on the io pool, and results are delivered on
 * the Android main thread, where views may be touched.
 */
package com.ixvera.cangchengeducation.respository.observer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulersHelper {
    public static <T> ObservableTransformer<T, T> toMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
