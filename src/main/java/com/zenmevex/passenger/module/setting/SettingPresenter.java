/*
 * Drives the settings screen. onStart reveals the logout row when the account service reports a
 * login, logout sends the request and reports back to the view, and clearLocalData wipes stored
 * state after a successful logout.
 */
package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.utils.RxSchedulers;

public class SettingPresenter extends BasePresenter implements LifecycleListener {

    private SettingView view;

    private final AccountService accountService;

    private final LocationManager locationManager;

    private final NetworkClient networkClient;

    public SettingPresenter(SettingView view, AccountService accountService, LocationManager locationManager, NetworkClient networkClient) {
        this.view = view;
        this.accountService = accountService;
        this.locationManager = locationManager;
        this.networkClient = networkClient;
    }

    private void hideLoading() {
        view.hideLoadingDialog(false);
    }

    private void showLoading() {
        view.showLoadingDialog();
    }

    private void onLogoutSuccess(String result) {
        view.onLogoutSuccess();
    }

    /**
     * Passes the error, the network_error string and the view to the inherited handleError.
     */
    private void onLogoutError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    @Override public void detach() {
        super.detach();
    }

    @Override public void onStart() {
        if (accountService.isLoggedIn()) {
            view.showLogout();
        }
    }

    /**
     * The loading dialog opens on subscribe and closes after either success or error. The
     * subscription is kept in the inherited disposables collection.
     */
    public void logout() {
        disposables.add(accountService.logout().compose(RxSchedulers.applySchedulers()).doAfterTerminate(this::hideLoading).doOnSubscribe(this::showLoading).subscribe(
            this::onLogoutSuccess, this::onLogoutError));
    }

    /**
     * Clears location data, then the account, then the cache, and finally the session on the
     * network client.
     */
    public void clearLocalData() {
        locationManager.clear();
        accountService.clearAccount();
        accountService.clearCache();
        networkClient.setSession(null);
    }
}
