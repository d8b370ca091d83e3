/*
 * Transformers that subscribe on the io scheduler and deliver results on the Android main thread;
 * mainThread and main return exactly applySchedulers.
 */
package com.zenmevex.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // subscribeOn moves the work, observeOn moves the callbacks.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> mainThread() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> main() {
        return applySchedulers();
    }
}
