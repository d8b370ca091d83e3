/*
 * Builds SettingPresenter instances. get pulls the view, account service, location manager and
 * network client from their providers and passes them to the constructor in that order. It then
 * runs the members injector to fill the base class fields before returning. No instance is cached,
 * so every get yields a new presenter.
 */
package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {

    private final MembersInjector<SettingPresenter> membersInjector;

    private final Provider<SettingView> view;

    private final Provider<AccountService> apiService;

    /**
     * settingRepository supplies the LocationManager, the third constructor argument.
     */
    private final Provider<LocationManager> settingRepository;

    private final Provider<NetworkClient> userRepository;

    public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector, Provider<SettingView> view, Provider<AccountService> apiService,
        Provider<LocationManager> settingRepository, Provider<NetworkClient> userRepository) {
        this.membersInjector = membersInjector;
        this.view = view;
        this.apiService = apiService;
        this.settingRepository = settingRepository;
        this.userRepository = userRepository;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<SettingView> view,
        Provider<AccountService> apiService, Provider<LocationManager> settingRepository, Provider<NetworkClient> userRepository) {
        return new SettingPresenter_Factory(membersInjector, view, apiService, settingRepository, userRepository);
    }

    @Override public SettingPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance, so the base fields are set before the presenter leaves the factory.
        return MembersInjectors.injectMembers(membersInjector, new SettingPresenter(view.get(), apiService.get(), settingRepository.get(), userRepository.get()));
    }
}
