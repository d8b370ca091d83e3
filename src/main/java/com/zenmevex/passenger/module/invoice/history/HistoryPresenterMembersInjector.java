package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields declared on BasePresenter: the network client and the account service.
 */
public final class HistoryPresenterMembersInjector implements MembersInjector<HistoryPresenter> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<AccountService> accountProvider;

  public HistoryPresenterMembersInjector(
      Provider<NetworkClient> networkProvider, Provider<AccountService> accountProvider) {
    this.networkProvider = networkProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<HistoryPresenter> create(
      Provider<NetworkClient> networkProvider, Provider<AccountService> accountProvider) {
    return new HistoryPresenterMembersInjector(networkProvider, accountProvider);
  }

  @Override
  public void injectMembers(HistoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectOrderRepo(instance, networkProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountProvider);
  }
}
