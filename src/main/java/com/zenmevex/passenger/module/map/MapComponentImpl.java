/*
 * Assembles the map screen's dependency graph. A Builder collects a MapModule and an AppComponent,
 * build() checks that both were given, and the constructor runs initialize() once to create every
 * provider. Most providers are anonymous Factory objects that forward each get() to an
 * AppComponent getter and reject a null result; the view provider reads from the MapModule
 * instead. These providers feed a presenter members injector and a MapPresenter factory, which in
 * turn feed the fragment injector. inject() then hands a MapFragment to that fragment injector.
 */
package com.zenmevex.passenger.module.map;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapComponentImpl implements MapComponent {
  /**
   * Supplies the AccountService from AppComponent.getAccountManager(); the same provider goes to
   * the presenter injector, the presenter factory and the fragment injector.
   */
  private Provider<AccountService> commonServiceProvider;

  private Provider<MapView> viewProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<com.zenmevex.utils.LocationHelper> utilsProvider;

  /**
   * Supplies the NetworkClient returned by getOrderRepo(); both the presenter injector and the
   * presenter factory receive it.
   */
  private Provider<NetworkClient> repositoryProvider;

  /**
   * Built by PresenterFactory.create from the network, account and location-helper providers, then
   * passed as the first argument of MapPresenterFactory.create.
   */
  private MembersInjector<MapPresenter> presenterMembersInjector;

  private Provider<MapPresenter> mapPresenterProvider;

  private MembersInjector<MapFragment> fragmentInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that both inputs are
   * non-null.
   */
  private MapComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.commonServiceProvider =
        new Factory<AccountService>() {
          // Each anonymous factory copies builder.commonComponent into its own final field when it
          // is created, so later get() calls use that captured AppComponent rather than the
          // Builder.
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public AccountService get() {
            // The getter runs again on every get(); a null return throws NullPointerException with
            // this message instead of injecting null.
            return Preconditions.checkNotNull(
                commonComponent.getAccountManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        new Factory<NetworkClient>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public NetworkClient get() {
            return Preconditions.checkNotNull(
                commonComponent.getOrderRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.utilsProvider =
        new Factory<com.zenmevex.utils.LocationHelper>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public com.zenmevex.utils.LocationHelper get() {
            return Preconditions.checkNotNull(
                commonComponent.getLocationHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the three provider assignments above, because their fields are read here; if
    // they were assigned later, null would be passed in.
    this.presenterMembersInjector =
        PresenterFactory.create(
            repositoryProvider, commonServiceProvider, utilsProvider);

    this.viewProvider = MapViewProvider.create(builder.mapModule);

    this.locationManagerProvider =
        new Factory<LocationManager>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public LocationManager get() {
            return Preconditions.checkNotNull(
                commonComponent.getLocationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.adRepositoryProvider =
        new Factory<AdRepository>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public AdRepository get() {
            return Preconditions.checkNotNull(
                commonComponent.getAdRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationRepositoryProvider =
        new Factory<LocationRepository>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                commonComponent.getLocationRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the presenter injector plus seven providers, so every field assigned above must
    // already be set when this line runs.
    this.mapPresenterProvider =
        MapPresenterFactory.create(
            presenterMembersInjector,
            viewProvider,
            locationManagerProvider,
            commonServiceProvider,
            adRepositoryProvider,
            repositoryProvider,
            locationRepositoryProvider,
            utilsProvider);

    // Built last because it needs mapPresenterProvider, which in turn needs every earlier field.
    this.fragmentInjector =
        MapFragmentMembersInjector.create(commonServiceProvider, mapPresenterProvider);
  }

  @Override
  public void inject(MapFragment fragment) {
    // Each call runs the fragment injector again on the given fragment.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MapModule mapModule;

    private AppComponent commonComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing class. For example, calling build()
     * without mapModule(...) reports MapModule's canonical name followed by " must be set".
     */
    public MapComponent build() {
      if (mapModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MapComponentImpl(this);
    }

    public Builder mapModule(MapModule mapModule) {
      // Null is rejected when the setter is called, so the checks in build() only trigger when a
      // setter was never called.
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder commonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
