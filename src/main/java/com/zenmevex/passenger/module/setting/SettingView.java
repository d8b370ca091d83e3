package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.common.mvp.BaseView;

/**
 * Interface to define the action of View
 */

public interface SettingView extends BaseView<Object> {
    /**
     * Called from the presenter's onStart only when the account is logged in.
     */
    void showLogout();

    void onLogoutSuccess();
}
