package com.zenmevex.passenger.common.mvp;

/**
 * A presenter driven by its view: onStart on every resume, detach on every pause.
 */
public interface LifecycleListener {

    void onStart();

    void detach();
}
