/*
 * View callbacks for loading and error states, all defaulting to no-ops so implementers override
 * only what they need.
 */
package com.zenmevex.passenger.common.mvp;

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
