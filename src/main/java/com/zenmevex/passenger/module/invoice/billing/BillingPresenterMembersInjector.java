package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.d.f.NetworkClient;
import com.zenmevex.passenger.d.l.AccountService;

import d.a;

/**
 * Fills fields declared on BasePresenter: the network client through injectOrderRepo and the
 * account service.
 */
public final class BillingPresenterMembersInjector implements a<BillingPresenter> {
  private final e.a.a<NetworkClient> networkProvider;

  private final e.a.a<AccountService> accountProvider;

  public BillingPresenterMembersInjector(
      e.a.a<NetworkClient> networkProvider, e.a.a<AccountService> accountProvider) {
    this.networkProvider = networkProvider;
    this.accountProvider = accountProvider;
  }

  public static a<BillingPresenter> create(
      e.a.a<NetworkClient> networkProvider, e.a.a<AccountService> accountProvider) {
    return new BillingPresenterMembersInjector(networkProvider, accountProvider);
  }

  @Override
  public void a(BillingPresenter instance) {
    // A null instance throws NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectOrderRepo(instance, networkProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountProvider);
  }
}
