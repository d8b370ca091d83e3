/*
 * Sets a PrivacyPresenterImpl's network and account services through BasePresenterMembersInjector,
 * passing each stored provider to the matching static helper. The NetworkClient provider goes to
 * injectOrderRepo and the AccountService provider goes to injectAccountManager.
 */
package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/** PrivacyPresenterImpl's MembersInjector. */
public final class PrivacyPresenterImpl_MembersInjector
    implements MembersInjector<PrivacyPresenterImpl> {
  private final Provider<NetworkClient> repositoryProvider;

  private final Provider<AccountService> dataProvider;

  public PrivacyPresenterImpl_MembersInjector(
      Provider<NetworkClient> repositoryProvider, Provider<AccountService> dataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<PrivacyPresenterImpl> create(
      Provider<NetworkClient> repositoryProvider, Provider<AccountService> dataProvider) {
    return new PrivacyPresenterImpl_MembersInjector(repositoryProvider, dataProvider);
  }

  @Override
  public void injectMembers(PrivacyPresenterImpl instance) {
    // A null target fails at once with NullPointerException, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are handed over rather than their values, so the helper decides
    // when each one is asked.
    BasePresenterMembersInjector.injectOrderRepo(instance, repositoryProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, dataProvider);
  }
}
