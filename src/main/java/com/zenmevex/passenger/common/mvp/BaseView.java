package com.zenmevex.passenger.common.mvp;

/**
 * What every screen offers its presenter while a request runs. AuthFragment gives the fragments
 * a loading dialog; other views override what they show.
 */
public interface BaseView<T> {

    default void showLoadingDialog() {
    }

    default void hideLoadingDialog(boolean success) {
    }

    default void setLoading(boolean loading) {
    }

    default void onRequestError() {
    }
}
