package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsHomePresenter> {
  /**
   * dataProvider holds the NetworkClient and networkProvider the AccountService, the reverse of
   * what their names suggest.
   */
  private final Provider<NetworkClient> dataProvider;

  private final Provider<AccountService> networkProvider;

  public GoodsPresenter_MembersInjector(Provider<NetworkClient> dataProvider,
      Provider<AccountService> networkProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<GoodsHomePresenter> create(Provider<NetworkClient> dataProvider,
      Provider<AccountService> networkProvider) {
    return new GoodsPresenter_MembersInjector(dataProvider, networkProvider);
  }

  @Override
  public void injectMembers(GoodsHomePresenter instance) {
    // A null target fails at once instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The network client fills the order repository slot and the account service fills the account
    // manager slot.
    BasePresenterMembersInjector.injectOrderRepo(instance, dataProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, networkProvider);
  }
}
