/*
 * Fills a SettingFragment's fields. It first sets the account manager declared on AuthFragment
 * through that class's own injector, then stores a presenter from the provider. A null fragment is
 * rejected with NullPointerException before anything is written.
 */
package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {

    private final Provider<AccountService> apiService;

    private final Provider<SettingPresenter> presenterProvider;

    public SettingFragment_MembersInjector(Provider<AccountService> apiService, Provider<SettingPresenter> presenterProvider) {
        this.apiService = apiService;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingFragment> create(Provider<AccountService> apiService, Provider<SettingPresenter> presenterProvider) {
        return new SettingFragment_MembersInjector(apiService, presenterProvider);
    }

    @Override public void injectMembers(SettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthFragmentMembersInjector.injectAccountManager(instance, apiService);
        // Each injectMembers call asks the provider again, and SettingPresenter_Factory builds a
        // new presenter every time.
        instance.presenter = presenterProvider.get();
    }
}
