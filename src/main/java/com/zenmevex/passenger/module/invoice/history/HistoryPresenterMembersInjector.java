/*
 * Supplies the members injector that HistoryPresenterFactory applies after construction. It sets
 * the BasePresenter fields from the network and account providers through
 * BasePresenterMembersInjector.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenterMembersInjector {

  public static MembersInjector<HistoryPresenter> create(
      Provider<NetworkClient> networkProvider, Provider<AccountService> accountProvider) {
    // Both setters run on every instance passed in, and neither touches the fields that
    // HistoryPresenter's constructor sets.
    return instance -> {
      BasePresenterMembersInjector.injectOrderRepo(instance, networkProvider);
      BasePresenterMembersInjector.injectAccountManager(instance, accountProvider);
    };
  }
}
