/*
 * Declares the one injection entry point that fills a SettingFragment.
 */
package com.zenmevex.passenger.module.setting;

public interface SettingComponent {

    void inject(SettingFragment fragment);
}
