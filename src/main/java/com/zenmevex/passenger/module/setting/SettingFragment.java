/*
 * Shows the settings menu and turns taps into navigation or account actions. onAttach builds the
 * component, so the presenter exists before any view callback. onResume asks the presenter to
 * check the login state, which may call back showLogout, and onPause detaches it. Logging out goes
 * through a confirm dialog, then the presenter's logout call, then onLogoutSuccess, which clears
 * local data and opens the login screen.
 */
package com.zenmevex.passenger.module.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.privacy.PrivacyActivity;
import com.zenmevex.passenger.module.setting.changeaddress.ChangeAddressActivity;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.util.AppUpdater;
import com.zenmevex.view.dialog.CancelOrderDialog;

public class SettingFragment extends AuthFragment implements SettingView {

    @BindView(R.id.ll_logout) LinearLayout llLogout;

    SettingPresenter presenter;

    /**
     * Set to true only by showLogout and reset to false on logout success. It decides whether the
     * address screen may open.
     */
    private boolean loggedIn = false;

    /**
     * The dialog is closed before the request starts; the presenter then shows its own loading
     * dialog.
     */
    private void onLogoutConfirmed(CancelOrderDialog dialog) {
        dialog.dismiss();
        presenter.logout();
    }

    private void showLogoutDialog() {
        CancelOrderDialog dialog = new CancelOrderDialog(getContext());
        dialog.init();
        dialog.setTitle(getString(R.string.logout));
        dialog.setMessage(getString(R.string.sure_logout));
        dialog.setNegativeButton(getString(R.string.cancel), CancelOrderDialog::dismiss);
        dialog.setPositiveButton(getString(R.string.confirm), this::onLogoutConfirmed);
        dialog.show();
    }

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLogout() {
        loggedIn = true;
        llLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the row, then wipes location, account, cache and session through the presenter, then
     * opens login. Dropping the flag sends any later address tap down the logout path.
     */
    @Override
    public void onLogoutSuccess() {
        showToast(R.string.logout_success);
        loggedIn = false;
        llLogout.setVisibility(View.GONE);
        presenter.clearLocalData();
        LoginActivity.start(getContext());
    }

    /**
     * Injection runs before the view is created, so the presenter and the inherited account
     * manager are set by the time onCreateView and onResume run.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        DaggerSettingComponent.builder().appComponent(Application.getComponent())
            .settingModule(new SettingModule(this)).build().inject(this);
    }

    @OnClick({ R.id.llPrivacy, R.id.ll_about, R.id.ll_address, R.id.ll_logout, R.id.ll_rules, R.id.ll_update }) public void onClick(View view) {
        switch (view.getId()) {
        case R.id.llPrivacy:
            PrivacyActivity.Companion.start(getContext());
            break;
        case R.id.ll_about:
            // Fixed version, identify and apptype query parameters are appended after the page
            // path taken from AgreementPage.
            String url = UrlConfig.getH5Host() + AgreementPage.ABOUT_US.getUrl() + "&version=1.8.5&identify=2&apptype=2";
            H5Activity.start(getContext(), AgreementPage.ABOUT_US, url);
            break;
        case R.id.ll_address:
            // Editing addresses needs a logged-in account
            if (!loggedIn) {
                // Without a known login, the inherited logout handler runs and the address screen
                // is never opened.
                logout();
                return;
            }
            ChangeAddressActivity.start(getContext());
            break;
        case R.id.ll_logout:
            showLogoutDialog();
            break;
        case R.id.ll_rules:
            H5Activity.start(getContext(), AgreementPage.PRICE_RULE, UrlConfig.getH5Host() + AgreementPage.PRICE_RULE.getUrl());
            break;
        case R.id.ll_update:
            AppUpdater.checkUpdate();
            break;

        default:
            break;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field. Binding must follow inflation so that llLogout and the
        // click handlers exist.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Pairing detach with onPause and onStart with onResume reruns the login check each time the
     * screen returns to the front.
     */
    @Override public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
