package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import d.a;

/**
 * Fills the members of GoodsDetailFragment from the two providers. The presenter is fetched from
 * its provider on every injection.
 */
public final class GoodsDetailFragmentInjector implements a<GoodsDetailFragment> {
  private final e.a.a<AccountService> sessionProvider;

  private final e.a.a<GoodsDetailPresenter> presenterProvider;

  public GoodsDetailFragmentInjector(
      e.a.a<AccountService> sessionProvider,
      e.a.a<GoodsDetailPresenter> presenterProvider) {  
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<GoodsDetailFragment> create(
      e.a.a<AccountService> sessionProvider,
      e.a.a<GoodsDetailPresenter> presenterProvider) {  
    return new GoodsDetailFragmentInjector(sessionProvider, presenterProvider);
  }

  @Override
  public void a(GoodsDetailFragment instance) {  
    // A null fragment fails immediately with a NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account manager is set before the presenter is assigned.
    AuthFragmentMembersInjector.injectAccountManager(instance, sessionProvider);
    instance.presenter = presenterProvider.get();
  }
}
