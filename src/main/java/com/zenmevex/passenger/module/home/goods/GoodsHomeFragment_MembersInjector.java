/*
 * Fills the two injected fields of GoodsHomeFragment from Dagger providers: first the account
 * service field set through AuthFragmentMembersInjector, then the presenter. Each injectMembers
 * call asks each provider exactly once.
 */
package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsHomeFragment_MembersInjector
    implements MembersInjector<GoodsHomeFragment> {
  private final Provider<AccountService> repositoryProvider;
  private final Provider<GoodsHomePresenter> presenterProvider;

  public GoodsHomeFragment_MembersInjector(
      Provider<AccountService> repositoryProvider,
      Provider<GoodsHomePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsHomeFragment> create(
      Provider<AccountService> repositoryProvider,
      Provider<GoodsHomePresenter> presenterProvider) {
    return new GoodsHomeFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodsHomeFragment instance) {
    // A null target fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then this class's own presenter field.
    AuthFragmentMembersInjector.injectAccountManager(instance, repositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
