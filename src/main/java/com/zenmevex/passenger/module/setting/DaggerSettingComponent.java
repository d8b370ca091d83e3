/*
 * Builds the object graph for the settings screen and injects it into a SettingFragment. Builder
 * collects a SettingModule and an AppComponent, and build checks that both are set. initialize
 * turns them into a chain of providers, each later one built from earlier ones. inject then runs
 * the fragment injector, which pulls a new presenter through the whole chain on every call.
 */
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
 * Wires the settings screen. The view comes from SettingModule and every other dependency from
 * AppComponent.
 */
public final class DaggerSettingComponent implements SettingComponent {

    private Provider<AccountService> accountServiceProvider;

    private Provider<NetworkClient> networkClientProvider;

    private MembersInjector<SettingPresenter> presenterMembersInjector;

    private Provider<SettingView> viewProvider;

    private Provider<LocationManager> locationManagerProvider;

    private Provider<SettingPresenter> presenterProvider;

    private MembersInjector<SettingFragment> fragmentMembersInjector;

    private DaggerSettingComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each create call captures the provider fields as they are at that
     * moment, so moving a line above the assignment of a field it reads would hand null to that
     * factory.
     */
    private void initialize(final Builder builder) {

        // Each AppComponent-backed factory asks the component again on every get call, without
        // caching. It throws NullPointerException if the component returns null.
        this.accountServiceProvider = new Factory<AccountService>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override public AccountService get() {
                return Preconditions.checkNotNull(appComponent.getAccountManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.networkClientProvider = new Factory<NetworkClient>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override public NetworkClient get() {
                // The NetworkClient is taken from getOrderRepo on the AppComponent.
                return Preconditions.checkNotNull(appComponent.getOrderRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter's base class fields reuse the same account and network providers that its
        // constructor receives below.
        this.presenterMembersInjector = SettingPresenter_MembersInjector.create(networkClientProvider, accountServiceProvider);
        this.viewProvider = SettingModule_ProvideViewFactory.create(builder.settingModule);
        this.locationManagerProvider = new Factory<LocationManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override public LocationManager get() {
                return Preconditions.checkNotNull(appComponent.getLocationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments follow the SettingPresenter constructor order: view, account service, location
        // manager, network client. The members injector then fills the base class fields.
        this.presenterProvider = SettingPresenter_Factory.create(presenterMembersInjector, viewProvider, accountServiceProvider, locationManagerProvider, networkClientProvider);
        this.fragmentMembersInjector = SettingFragment_MembersInjector.create(accountServiceProvider, presenterProvider);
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
         * If either part is left unset, this fails with an IllegalStateException that names the
         * missing class. The setters already reject null, so the two setter calls work in any
         * order.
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
