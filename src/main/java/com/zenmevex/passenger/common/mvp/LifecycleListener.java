/*
 * Listener contract with a start hook and a detach hook, neither with a default.
 */
package com.zenmevex.passenger.common.mvp;

public interface LifecycleListener {

    void onStart();

    void detach();
}
