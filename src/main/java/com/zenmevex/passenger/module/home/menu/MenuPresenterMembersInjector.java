/*
 * Fills a MenuPresenter's non-constructor fields after it is built: the order repository and
 * account manager through BasePresenter's injector helpers, then the preferences field directly.
 * MenuPresenterFactory calls it right after construction.
 */
package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountManager;
import com.zenmevex.passenger.repository.order.OrderRepository;
import com.zenmevex.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuPresenterMembersInjector implements MembersInjector<MenuPresenter> {
  /**
   * Holds the OrderRepository source that is handed to the BasePresenter helper.
   */
  private final Provider<OrderRepository> networkClientProvider;

  private final Provider<AccountManager> accountServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  public MenuPresenterMembersInjector(
      Provider<OrderRepository> networkClientProvider,
      Provider<AccountManager> accountServiceProvider,
      Provider<Preferences> preferencesProvider) {
    this.networkClientProvider = networkClientProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MenuPresenter> create(
      Provider<OrderRepository> networkClientProvider,
      Provider<AccountManager> accountServiceProvider,
      Provider<Preferences> preferencesProvider) {
    return new MenuPresenterMembersInjector(
        networkClientProvider, accountServiceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectOrderRepo(instance, networkClientProvider);
    BasePresenterMembersInjector.injectAccountManager(instance, accountServiceProvider);
    // Direct assignment only compiles because preferences is package-private and this class is in
    // the same package.
    instance.preferences = preferencesProvider.get();
  }
}
