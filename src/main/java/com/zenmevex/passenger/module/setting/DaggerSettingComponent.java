package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Field names do not match their types. apiService is AccountService, userRepository is
 * NetworkClient, and settingRepository is LocationManager.
 */
public final class DaggerSettingComponent implements SettingComponent {

    private Provider<AccountService> apiService;

    private Provider<NetworkClient> userRepository;

    private MembersInjector<SettingPresenter> presenterMembersInjector;

    private Provider<SettingView> settingView;

    private Provider<LocationManager> settingRepository;

    private Provider<SettingPresenter> presenterProvider;

    private MembersInjector<SettingFragment> fragmentMembersInjector;

    private DaggerSettingComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each provider must exist before the injector or factory that takes it is
     * created.
     */
    private void initialize(final Builder builder) {

        // Every get() asks AppComponent again and caches nothing. A null result throws instead of
        // being injected.
        this.apiService = new Factory<AccountService>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override public AccountService get() {
                return Preconditions.checkNotNull(appComponent.getAccountManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepository = new Factory<NetworkClient>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override public NetworkClient get() {
                return Preconditions.checkNotNull(appComponent.getOrderRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The NetworkClient provider is passed before the AccountService one, which matches the
        // create signature.
        this.presenterMembersInjector = SettingPresenter_MembersInjector.create(userRepository, apiService);
        this.settingView = SettingModule_ProvideViewFactory.create(builder.settingModule);
        this.settingRepository = new Factory<LocationManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override public LocationManager get() {
                return Preconditions.checkNotNull(appComponent.getLocationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments follow the factory's order: injector, view, AccountService, LocationManager,
        // NetworkClient.
        this.presenterProvider = SettingPresenter_Factory.create(presenterMembersInjector, settingView, apiService, settingRepository, userRepository);
        this.fragmentMembersInjector = SettingFragment_MembersInjector.create(apiService, presenterProvider);
    }

    @Override public void inject(SettingFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SettingModule settingModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both modules are required, and a missing one throws IllegalStateException naming its
         * class. The setters reject null straight away.
         */
        public SettingComponent build() {
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        public Builder settingModule(SettingModule settingModule) {
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }
    }
}
