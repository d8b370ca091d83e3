/*
 * Injects a BillingFragment's fields in order: first the account service through the shared
 * AuthFragment injector, then a presenter taken from the presenter provider.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragmentMembersInjector implements MembersInjector<BillingFragment> {
  private final Provider<AccountService> accountProvider;

  private final Provider<BillingPresenter> presenterProvider;

  public BillingFragmentMembersInjector(
      Provider<AccountService> accountProvider, Provider<BillingPresenter> presenterProvider) {
    this.accountProvider = accountProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingFragment> create(
      Provider<AccountService> accountProvider, Provider<BillingPresenter> presenterProvider) {
    return new BillingFragmentMembersInjector(accountProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    // Null is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentMembersInjector.injectAccountManager(instance, accountProvider);
    // The provider is asked again on each call; with the factory wired in DaggerBillingComponent,
    // this builds a new presenter for every injection.
    instance.presenter = presenterProvider.get();
  }
}
