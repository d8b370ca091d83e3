package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailPresenterInjector implements MembersInjector<GoodsDetailPresenter> {
  private final Provider<NetworkClient> apiProvider;

  private final Provider<AccountService> sessionProvider;

  private GoodsDetailPresenterInjector(Provider<NetworkClient> apiProvider, Provider<AccountService> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<GoodsDetailPresenter> create(
      Provider<NetworkClient> apiProvider, Provider<AccountService> sessionProvider) {
    return new GoodsDetailPresenterInjector(apiProvider, sessionProvider);
  }

  @Override
  public void injectMembers(GoodsDetailPresenter instance) {
    BasePresenterMembersInjector.injectOrderRepo(instance, apiProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, sessionProvider);
  }
}
