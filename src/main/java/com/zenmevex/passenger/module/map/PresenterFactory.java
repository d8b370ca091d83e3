/*
 * Returns a lambda injector that runs once per MapPresenter passed to it. It sets the order
 * repository and account manager fields through BasePresenterMembersInjector, the same two steps
 * HistoryPresenterMembersInjector performs.
 */
package com.zenmevex.passenger.module.map;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MapPresenter's members injector (the name is the committed wiring's): the BasePresenter fields.
 */
public final class PresenterFactory {

  public static MembersInjector<MapPresenter> create(
      Provider<NetworkClient> orderRepoProvider,
      Provider<AccountService> accountManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    // The providers themselves are handed over, and BasePresenterMembersInjector decides what is
    // read from them.
    return instance -> {
      BasePresenterMembersInjector.injectOrderRepo(instance, orderRepoProvider);
      BasePresenterMembersInjector.injectAccountManager(instance, accountManagerProvider);
    };
  }
}
