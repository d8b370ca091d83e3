/*
 * Sets RechargePresenter's network, account and LocationHelper dependencies after construction.
 * The first two providers go to BasePresenterMembersInjector helpers, and the LocationHelper value
 * is assigned directly to the presenter's cache field.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/** RechargePresenter's MembersInjector. */
public final class RechargePresenter_MembersInjector implements MembersInjector<RechargePresenter> {
  private final Provider<NetworkClient> repositoryProvider;

  private final Provider<AccountService> apiProvider;

  /**
   * Feeds the cache field that getPayConfig reads.
   */
  private final Provider<LocationHelper> cacheProvider;

  public RechargePresenter_MembersInjector(
      Provider<NetworkClient> repositoryProvider,
      Provider<AccountService> apiProvider,
      Provider<LocationHelper> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<RechargePresenter> create(
      Provider<NetworkClient> repositoryProvider,
      Provider<AccountService> apiProvider,
      Provider<LocationHelper> cacheProvider) {
    return new RechargePresenter_MembersInjector(repositoryProvider, apiProvider, cacheProvider);
  }

  @Override
  public void injectMembers(RechargePresenter instance) {
    // A null presenter throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectOrderRepo(instance, repositoryProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, apiProvider);
    // Unlike the two helper calls above, this line asks the provider itself, so each injection
    // takes one LocationHelper at this moment.
    instance.cache = cacheProvider.get();
  }
}
