/*
 * Injects a RechargeFragment. The AccountService provider goes to AuthFragmentMembersInjector for
 * the fragment's account manager, then the presenter field gets a value from the RechargePresenter
 * provider.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

/** RechargeFragment's MembersInjector. */
public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
  private final Provider<AccountService> tokenProvider;

  private final Provider<RechargePresenter> presenterProvider;

  public RechargeFragment_MembersInjector(
      Provider<AccountService> tokenProvider, Provider<RechargePresenter> presenterProvider) {
    this.tokenProvider = tokenProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeFragment> create(
      Provider<AccountService> tokenProvider, Provider<RechargePresenter> presenterProvider) {
    return new RechargeFragment_MembersInjector(tokenProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RechargeFragment instance) {
    // A null fragment throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentMembersInjector.injectAccountManager(instance, tokenProvider);
    // Asked once per injection; with RechargePresenter_Factory behind it, this is a newly built
    // presenter each time.
    instance.presenter = presenterProvider.get();
  }
}
