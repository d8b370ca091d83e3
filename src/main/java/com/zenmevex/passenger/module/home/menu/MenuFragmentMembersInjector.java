/*
 * Fills a MenuFragment's injected fields: first the account manager through the parent fragment's
 * injector helper, then the presenter from its provider. DaggerMenuComponent.inject is the caller.
 */
package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.passenger.common.AuthFragmentMembersInjector;
import com.zenmevex.passenger.repository.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragmentMembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MenuPresenter> presenterProvider;

  public MenuFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<MenuPresenter> presenterProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<MenuPresenter> presenterProvider) {
    return new MenuFragmentMembersInjector(accountManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider);
    // Each injection calls get, which in DaggerMenuComponent builds a new presenter.
    instance.presenter = presenterProvider.get();
  }
}
