/*
 * Fills the fields SettingPresenter inherits from BasePresenter: the NetworkClient goes in through
 * injectOrderRepo and the AccountService through injectAccountManager. The presenter thus holds
 * these two services both from its constructor and in its base class fields, all from the same
 * providers in DaggerSettingComponent.
 */
package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {

    private final Provider<NetworkClient> userRepository;

    private final Provider<AccountService> apiService;

    public SettingPresenter_MembersInjector(Provider<NetworkClient> userRepository, Provider<AccountService> apiService) {
        this.userRepository = userRepository;
        this.apiService = apiService;
    }

    public static MembersInjector<SettingPresenter> create(Provider<NetworkClient> userRepository, Provider<AccountService> apiService) {
        return new SettingPresenter_MembersInjector(userRepository, apiService);
    }

    @Override public void injectMembers(SettingPresenter instance) {
        // A null presenter is rejected before either field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectOrderRepo(instance, userRepository);
        BasePresenterMembersInjector.injectAccountManager(instance, apiService);
    }
}
