/*
 * Builds a MenuPresenter on every get: it takes one value from each of seven providers for the
 * constructor, then runs the members injector to fill the fields the constructor does not set.
 * DaggerMenuComponent creates it through create and passes it to MenuFragmentMembersInjector as
 * the presenter provider.
 */
package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.passenger.repository.account.AccountManager;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.order.OrderRepository;
import com.zenmevex.passenger.repository.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
  /**
   * Sets preferences and the BasePresenter fields once the instance exists.
   */
  private final MembersInjector<MenuPresenter> membersInjector;

  private final Provider<MenuView> viewProvider;

  private final Provider<AccountManager> accountServiceProvider;

  /**
   * Supplies the OrderRepository that is passed as the constructor's order repository.
   */
  private final Provider<OrderRepository> networkClientProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public MenuPresenterFactory(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuView> viewProvider,
      Provider<AccountManager> accountServiceProvider,
      Provider<OrderRepository> networkClientProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.networkClientProvider = networkClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public MenuPresenter get() {
    // The argument order mirrors MenuPresenter's constructor. All seven types differ, so a
    // reordering fails to compile instead of wiring the wrong value. Each get reads every provider
    // again, so two calls give two separate presenters.
    MenuPresenter instance =
        new MenuPresenter(
            viewProvider.get(),
            accountServiceProvider.get(),
            networkClientProvider.get(),
            userRepositoryProvider.get(),
            adRepositoryProvider.get(),
            invoiceRepositoryProvider.get(),
            locationRepositoryProvider.get());
    // Injection must follow construction; skipping it leaves preferences null, and
    // getSidebarConfig then fails with a NullPointerException.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuView> viewProvider,
      Provider<AccountManager> accountServiceProvider,
      Provider<OrderRepository> networkClientProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new MenuPresenterFactory(
        membersInjector,
        viewProvider,
        accountServiceProvider,
        networkClientProvider,
        userRepositoryProvider,
        adRepositoryProvider,
        invoiceRepositoryProvider,
        locationRepositoryProvider);
  }
}
