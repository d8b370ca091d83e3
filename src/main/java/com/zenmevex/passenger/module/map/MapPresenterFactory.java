/*
 * Part of the map screen's injection wiring. Its members injector parameter has the same type that
 * PresenterFactory.create returns, and the result is a Factory that yields MapPresenter instances.
 */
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
public final class MapPresenterFactory {

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapView> viewProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider) {
    // The providers are read inside the lambda at each get(), so what they supply at that moment
    // is what each new presenter receives.
    return () -> MembersInjectors.injectMembers(membersInjector,
        new MapPresenter(viewProvider.get(), locationManagerProvider.get()));
  }
}
