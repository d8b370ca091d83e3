package com.zenmevex.passenger.module.map;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MapPresenter's members injector (the name is the committed wiring's): the BasePresenter fields,
 * then the location helper.
 */
public final class PresenterFactory implements MembersInjector<MapPresenter> {
  private final Provider<NetworkClient> orderRepoProvider;

  private final Provider<AccountService> accountManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public PresenterFactory(
      Provider<NetworkClient> orderRepoProvider,
      Provider<AccountService> accountManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<NetworkClient> orderRepoProvider,
      Provider<AccountService> accountManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new PresenterFactory(orderRepoProvider, accountManagerProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectOrderRepo(instance, orderRepoProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountManagerProvider);
    instance.locationHelper = locationHelperProvider.get();
  }
}
