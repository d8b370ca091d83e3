/*
 * Wires the recharge screen from a RechargeModule and an AppComponent. Six providers forward
 * AppComponent getters, and the module supplies the RechargeView. RechargePresenter_Factory builds
 * a presenter from the view, invoice, settings and map providers, then injects its network,
 * account and LocationHelper fields. RechargeFragment_MembersInjector gives the fragment its
 * account service and a presenter. build requires both parts and runs initialize once.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.settings.SettingsRepository;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RechargeComponentImpl implements RechargeComponent {
  private Provider<AccountService> accountServiceProvider;

  private Provider<NetworkClient> networkClientProvider;

  // LocationHelper source; it ends up in RechargePresenter.cache, which getPayConfig reads.
  private Provider<LocationHelper> cacheProvider;

  private MembersInjector<RechargePresenter> presenterInjector;

  private Provider<RechargeView> viewProvider;

  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<SettingsRepository> settingsProvider;

  // Passed into every presenter built, as the fourth constructor argument.
  private Provider<MapDataManager> mapDataManagerProvider;

  private Provider<RechargePresenter> presenterProvider;

  private MembersInjector<RechargeFragment> fragmentInjector;

  private RechargeComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.appComponent when created and calls the matching
    // getter on every get. If the getter returns null, it throws NullPointerException with the
    // message shown.
    this.accountServiceProvider =
        new Factory<AccountService>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public AccountService get() {
            return Preconditions.checkNotNull(
                component.getAccountManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.networkClientProvider =
        new Factory<NetworkClient>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public NetworkClient get() {
            return Preconditions.checkNotNull(
                component.getOrderRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<LocationHelper>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public LocationHelper get() {
            return Preconditions.checkNotNull(
                component.getLocationHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterInjector =
        RechargePresenter_MembersInjector.create(
            networkClientProvider, accountServiceProvider, cacheProvider);

    // Each get calls the module's provideView; RechargeFragment builds that module with itself as
    // the argument.
    this.viewProvider = RechargeModule_ProvideViewFactory.create(builder.module);

    this.invoiceRepositoryProvider =
        new Factory<InvoiceRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public InvoiceRepository get() {
            return Preconditions.checkNotNull(
                component.getInvoiceRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingsProvider =
        new Factory<SettingsRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public SettingsRepository get() {
            return Preconditions.checkNotNull(
                component.getSettingsRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mapDataManagerProvider =
        new Factory<MapDataManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public MapDataManager get() {
            return Preconditions.checkNotNull(
                component.getMapDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each get creates a new presenter, so each injected fragment receives its own presenter.
    this.presenterProvider =
        RechargePresenter_Factory.create(
            presenterInjector, viewProvider, invoiceRepositoryProvider, settingsProvider, mapDataManagerProvider);

    // The same account service provider serves the fragment's account manager as well as the
    // presenter's.
    this.fragmentInjector = RechargeFragment_MembersInjector.create(accountServiceProvider, presenterProvider);
  }

  @Override
  public void inject(RechargeFragment fragment) {
    // Each call builds the fragment's presenter afresh through fragmentInjector.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RechargeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming whichever part is missing, checking the module
     * first; the setters already reject null arguments.
     */
    public RechargeComponent build() {
      if (module == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RechargeComponentImpl(this);
    }

    public Builder module(RechargeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
