/*
 * Sets two fields of GoodsHomePresenter after it is constructed. It hands the network client
 * provider and the account service provider to BasePresenterMembersInjector.
 * GoodsHomePresenter_Factory applies an injector of this type to each presenter it builds.
 */
package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsHomePresenter> {
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<AccountService> accountServiceProvider;

  public GoodsPresenter_MembersInjector(Provider<NetworkClient> networkClientProvider,
      Provider<AccountService> accountServiceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<GoodsHomePresenter> create(Provider<NetworkClient> networkClientProvider,
      Provider<AccountService> accountServiceProvider) {
    return new GoodsPresenter_MembersInjector(networkClientProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(GoodsHomePresenter instance) {
    // A null presenter fails with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The NetworkClient provider feeds injectOrderRepo and the AccountService provider feeds
    // injectAccountManager, in that order.
    BasePresenterMembersInjector.injectOrderRepo(instance, networkClientProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountServiceProvider);
  }
}
