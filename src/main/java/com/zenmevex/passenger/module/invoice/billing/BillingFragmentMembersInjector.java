package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.d.l.AccountService;

import d.a;

/**
 * Fills a BillingFragment's injected fields.
 */
public final class BillingFragmentMembersInjector implements a<BillingFragment> {
  private final e.a.a<AccountService> baseProvider;

  private final e.a.a<BillingPresenter> presenterProvider;

  public BillingFragmentMembersInjector(
      e.a.a<AccountService> baseProvider, e.a.a<BillingPresenter> presenterProvider) {
    this.baseProvider = baseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<BillingFragment> create(
      e.a.a<AccountService> baseProvider, e.a.a<BillingPresenter> presenterProvider) {
    return new BillingFragmentMembersInjector(baseProvider, presenterProvider);
  }

  @Override
  public void a(BillingFragment instance) {
    // A null instance fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account service goes through the shared AuthFragment helper. The presenter is then taken
    // fresh from its provider.
    AuthFragmentMembersInjector.injectAccountManager(instance, baseProvider);
    instance.presenter = presenterProvider.get();
  }
}
