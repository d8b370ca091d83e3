package com.zenmevex.passenger.module.map;

import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new MapPresenter on every get(), then runs its members injector on it.
 */
public final class MapPresenterFactory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> membersInjector;

  private final Provider<MapView> viewProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public MapPresenterFactory(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapView> viewProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.networkClientProvider = networkClientProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public MapPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MapPresenter(
            viewProvider.get(),
            locationManagerProvider.get(),
            accountServiceProvider.get(),
            adRepositoryProvider.get(),
            networkClientProvider.get(),
            locationRepositoryProvider.get(),
            locationHelperProvider.get()));
  }

  /**
   * MapComponentImpl passes these by position.
   */
  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapView> viewProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new MapPresenterFactory(
        membersInjector,
        viewProvider,
        locationManagerProvider,
        accountServiceProvider,
        adRepositoryProvider,
        networkClientProvider,
        locationRepositoryProvider,
        locationHelperProvider);
  }
}
