/*
 * Injects a HistoryFragment's fields in order: first the account service through the shared
 * AuthFragment injector, then a presenter from the presenter provider.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragmentMembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<AccountService> accountProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryFragmentMembersInjector(
      Provider<AccountService> accountProvider,
      Provider<HistoryPresenter> presenterProvider) {
    this.accountProvider = accountProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<AccountService> accountProvider,
      Provider<HistoryPresenter> presenterProvider) {
    return new HistoryFragmentMembersInjector(accountProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Null is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentMembersInjector.injectAccountManager(instance, accountProvider);
    // The provider is asked again on each call; the factory wired in DaggerHistoryComponent builds
    // a new presenter each time.
    instance.presenter = presenterProvider.get();
  }
}
