/*
 * Fills a MapFragment's dependencies. The account service goes through the shared
 * AuthFragmentMembersInjector helper, and the presenter field is then set directly from its
 * provider. MapComponentImpl obtains instances through create(), passing the same account provider
 * it gives the presenter.
 */
package com.zenmevex.passenger.module.map;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragmentMembersInjector implements MembersInjector<MapFragment> {
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<MapPresenter> presenterProvider;

  public MapFragmentMembersInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<MapPresenter> presenterProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create (
      Provider<AccountService> accountServiceProvider,
      Provider<MapPresenter> presenterProvider) {
    return new MapFragmentMembersInjector(accountServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentMembersInjector.injectAccountManager(instance, accountServiceProvider);
    // One presenter is taken from the provider per injection. The field is written directly, so it
    // must stay visible to this package.
    instance.presenter = presenterProvider.get();
  }
}
