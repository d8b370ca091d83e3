/*
 * Fills an ExpressDetailFragment's injected members: the account service goes through the shared
 * AuthFragmentMembersInjector helper, then the presenter field gets presenterProvider's value. The
 * providers are stored as given and read only inside injectMembers.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressDetailFragment_MembersInjector implements MembersInjector<ExpressDetailFragment> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ExpressDetailPresenter> presenterProvider;

  public ExpressDetailFragment_MembersInjector(Provider<AccountService> accountServiceProvider,
      Provider<ExpressDetailPresenter> presenterProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpressDetailFragment> create(
      Provider<AccountService> accountServiceProvider,
      Provider<ExpressDetailPresenter> presenterProvider) {
    return new ExpressDetailFragment_MembersInjector(accountServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExpressDetailFragment instance) {
    // A null fragment fails here, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentMembersInjector.injectAccountManager(instance, accountServiceProvider);
    // get runs on every injectMembers call, so injecting the same fragment twice asks the provider
    // twice.
    instance.presenter = presenterProvider.get();
  }
}
