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

    private final AccountService apiService;

    private final LocationManager settingRepository;

    private final NetworkClient userRepository;

    public SettingPresenter(SettingView view, AccountService apiService, LocationManager settingRepository, NetworkClient userRepository) {
        this.view = view;
        this.apiService = apiService;
        this.settingRepository = settingRepository;
        this.userRepository = userRepository;
    }

    private void hideLoading() {
        view.hideLoadingDialog(false);
    }

    private void showLoading() {
        view.showLoadingDialog();
    }

    /**
     * The result string is ignored; any success goes straight to the view.
     */
    private void onLogoutSuccess(String result) {
        view.onLogoutSuccess();
    }

    /**
     * Passes network_error and the view on to handleError.
     */
    private void onLogoutError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    @Override public void detach() {
        super.detach();
    }

    /**
     * Only ever reveals the logout row and never hides it. Hiding happens in the view after logout
     * succeeds.
     */
    @Override public void onStart() {
        if (apiService.isLoggedIn()) {
            view.showLogout();
        }
    }

    public void logout() {
        disposables.add(apiService.logout().compose(RxSchedulers.applySchedulers()).doAfterTerminate(() -> hideLoading()).doOnSubscribe(() -> showLoading()).subscribe(
            result -> onLogoutSuccess(result), error -> onLogoutError(error)));
    }

    /**
     * Clears location data, account and cache, then sets the network session to null.
     */
    public void clearLocalData() {
        settingRepository.clear();
        apiService.clearAccount();
        apiService.clearCache();
        userRepository.setSession(null);
    }
}
