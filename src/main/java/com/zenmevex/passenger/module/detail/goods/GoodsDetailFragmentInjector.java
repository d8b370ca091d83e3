/*
 * Fills a GoodsDetailFragment's injected members: the account service through the shared
 * AuthFragmentMembersInjector helper, and the presenter through its provider.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailFragmentInjector implements MembersInjector<GoodsDetailFragment> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<GoodsDetailPresenter> presenterProvider;

  public GoodsDetailFragmentInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<GoodsDetailPresenter> presenterProvider) {  
    this.accountServiceProvider = accountServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsDetailFragment> create(
      Provider<AccountService> accountServiceProvider,
      Provider<GoodsDetailPresenter> presenterProvider) {  
    return new GoodsDetailFragmentInjector(accountServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailFragment instance) {  
    // A null fragment is rejected before either provider is touched, so no presenter is requested
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account manager goes in first; the presenter field is then set from a single get() call
    // per injection.
    AuthFragmentMembersInjector.injectAccountManager(instance, accountServiceProvider);
    instance.presenter = presenterProvider.get();
  }
}
