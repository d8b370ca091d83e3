/*
 * Android application entry point that publishes itself and a freshly built component through
 * static volatile fields, then starts config loading.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.util.StringRes;

public class Application extends android.app.Application {

    private static volatile Application instance;
    private static volatile AppComponentImpl component;

    public static Application get() {
        return instance;
    }

    /**
     * Null until onCreate has run.
     */
    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = new AppComponentImpl(this);
        StringRes.init(this);
        // Runs last, after the component and string resources are set up.
        component.getConfigRepo().load();
    }
}
