package com.zenmevex.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the Android main thread. The three names are one rule.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> mainThread() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> main() {
        return applySchedulers();
    }
}
