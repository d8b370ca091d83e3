/*
 * Holds the SettingView handed in at construction and returns it for injection.
 */
package com.zenmevex.passenger.module.setting;

public class SettingModule {
    private SettingView view;

    public SettingModule(SettingView view) {
        this.view = view;
    }

    SettingView provideView() {
        return view;
    }
}
