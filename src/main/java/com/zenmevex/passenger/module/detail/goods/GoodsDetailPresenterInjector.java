/*
 * Fills two presenter fields through BasePresenterMembersInjector: the order repo from the network
 * client provider and the account manager from the account service provider. It runs after
 * construction, as GoodsDetailPresenterFactory.get does with its members injector.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailPresenterInjector implements MembersInjector<GoodsDetailPresenter> {
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<AccountService> accountServiceProvider;

  private GoodsDetailPresenterInjector(Provider<NetworkClient> networkClientProvider, Provider<AccountService> accountServiceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<GoodsDetailPresenter> create(
      Provider<NetworkClient> networkClientProvider, Provider<AccountService> accountServiceProvider) {
    return new GoodsDetailPresenterInjector(networkClientProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(GoodsDetailPresenter instance) {
    BasePresenterMembersInjector.injectOrderRepo(instance, networkClientProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountServiceProvider);
  }
}
