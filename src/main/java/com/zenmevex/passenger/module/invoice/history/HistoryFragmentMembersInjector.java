package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.d.l.AccountService;

import d.a;

/**
 * Fills a HistoryFragment's injected fields.
 */
public final class HistoryFragmentMembersInjector implements a<HistoryFragment> {
  private final e.a.a<AccountService> accountProvider;

  private final e.a.a<HistoryPresenter> presenterProvider;

  public HistoryFragmentMembersInjector(
      e.a.a<AccountService> accountProvider,
      e.a.a<HistoryPresenter> presenterProvider) {
    this.accountProvider = accountProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<HistoryFragment> create(
      e.a.a<AccountService> accountProvider,
      e.a.a<HistoryPresenter> presenterProvider) {
    return new HistoryFragmentMembersInjector(accountProvider, presenterProvider);
  }

  @Override
  public void a(HistoryFragment instance) {
    // A null instance throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account service goes through the shared AuthFragment helper. Each injection gets a new
    // presenter.
    AuthFragmentMembersInjector.injectAccountManager(instance, accountProvider);
    instance.presenter = presenterProvider.get();
  }
}
