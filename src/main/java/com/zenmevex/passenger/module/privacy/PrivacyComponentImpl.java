/*
 * Wires the privacy screen's object graph from a PrivacyModule and an AppComponent. The builder
 * demands both parts, the constructor runs initialize once to chain the providers, and inject
 * hands the activity to the last injector in the chain. Services come from the AppComponent on
 * each request. The module supplies the PrivacyPresenter that the PrivacyPresenterImpl factory
 * combines with a MapDataManager.
 */
package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PrivacyComponentImpl implements PrivacyComponent {
  private Provider<PrivacyPresenter> presenterProvider;

  private Provider<PrivacyPresenterImpl> presenterImplProvider;

  private Provider<NetworkClient> networkClientProvider;

  private Provider<AccountService> accountServiceProvider;

  private MembersInjector<PrivacyPresenterImpl> presenterInjector;

  private Provider<MapDataManager> mapDataManagerProvider;

  private MembersInjector<PrivacyActivity> activityInjector;

  private PrivacyComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters because each create call stores the provider references it receives, so a
  // provider must be assigned before it is passed on. Moving the network or account providers
  // below presenterInjector would hand it null fields.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the AppComponent when created and asks it on every get, here through getOrderRepo. A
    // null result throws NullPointerException with the message shown.
    this.networkClientProvider =
        new Factory<NetworkClient>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public NetworkClient get() {
            return Preconditions.checkNotNull(
                component.getOrderRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.presenterInjector =
        PrivacyPresenterImpl_MembersInjector.create(networkClientProvider, accountServiceProvider);

    // Each get of this provider calls the module's providePresenter again.
    this.presenterProvider = PrivacyPresenter_Factory.create(builder.module);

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

    // Builds a new PrivacyPresenterImpl on each get, then runs presenterInjector on it to set its
    // network and account services.
    this.presenterImplProvider =
        PrivacyPresenterImpl_Factory.create(presenterInjector, presenterProvider, mapDataManagerProvider);

    this.activityInjector = PrivacyActivity_MembersInjector.create(presenterImplProvider);
  }

  @Override
  public void inject(PrivacyActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PrivacyModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are checked here rather than in the setters. Forgetting either one fails at build
     * with an IllegalStateException that names the missing class.
     */
    public PrivacyComponent build() {
      if (module == null) {
        throw new IllegalStateException(PrivacyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PrivacyComponentImpl(this);
    }

    public Builder module(PrivacyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
