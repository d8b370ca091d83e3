/*
 * Fills ExpressDetailPresenter's injected fields after construction. create keeps the network
 * client, account service and LocationHelper providers; injectMembers hands the first two to
 * BasePresenterMembersInjector and assigns cache from the third. Once this has run, cache is set,
 * which shouldConfirmCall and onCallDialogShown need.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressDetailPresenter_MembersInjector implements MembersInjector<ExpressDetailPresenter> {
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<LocationHelper> cacheProvider;

  private ExpressDetailPresenter_MembersInjector(Provider<NetworkClient> networkClientProvider,
      Provider<AccountService> accountServiceProvider, Provider<LocationHelper> cacheProvider) {
    this.networkClientProvider = networkClientProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ExpressDetailPresenter> create(Provider<NetworkClient> networkClientProvider,
      Provider<AccountService> accountServiceProvider, Provider<LocationHelper> cacheProvider) {
    return new ExpressDetailPresenter_MembersInjector(networkClientProvider, accountServiceProvider, cacheProvider);
  }

  @Override
  public void injectMembers(ExpressDetailPresenter instance) {
    BasePresenterMembersInjector.injectOrderRepo(instance, networkClientProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountServiceProvider);
    // A direct field write, possible because cache is package-private and this class is in the
    // presenter's package.
    instance.cache = cacheProvider.get();
  }
}
