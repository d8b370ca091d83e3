/*
 * Sets a BillingPresenter's injected fields after construction: the network client and the account
 * service, each taken from its provider and applied through BasePresenterMembersInjector.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingPresenterMembersInjector implements MembersInjector<BillingPresenter> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<AccountService> accountProvider;

  public BillingPresenterMembersInjector(
      Provider<NetworkClient> networkProvider, Provider<AccountService> accountProvider) {
    this.networkProvider = networkProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<BillingPresenter> create(
      Provider<NetworkClient> networkProvider, Provider<AccountService> accountProvider) {
    return new BillingPresenterMembersInjector(networkProvider, accountProvider);
  }

  @Override
  public void injectMembers(BillingPresenter instance) {
    // Null is rejected before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // injectOrderRepo is given the network client provider.
    BasePresenterMembersInjector.injectOrderRepo(instance, networkProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountProvider);
  }
}
