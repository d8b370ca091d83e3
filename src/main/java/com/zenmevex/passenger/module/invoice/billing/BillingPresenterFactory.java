/*
 * Builds a BillingPresenter on each get. The view and the invoice repository come from their
 * providers and go to the constructor, then the members injector sets the remaining injected
 * fields. Nothing is cached, so every call returns a new presenter.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.repository.invoice.InvoiceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillingPresenterFactory implements Factory<BillingPresenter> {
  private final MembersInjector<BillingPresenter> presenterMembersInjector;

  private final Provider<BillingView> viewProvider;

  private final Provider<InvoiceRepository> repositoryProvider;

  public BillingPresenterFactory(MembersInjector<BillingPresenter> presenterMembersInjector,
      Provider<BillingView> viewProvider,
      Provider<InvoiceRepository> repositoryProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingPresenter get() {
    BillingPresenter presenter = new BillingPresenter(viewProvider.get(), repositoryProvider.get());
    // Field injection runs after construction, so these fields are not yet set while the
    // constructor runs.
    MembersInjectors.injectMembers(presenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<BillingPresenter> create(
      MembersInjector<BillingPresenter> presenterMembersInjector,
      Provider<BillingView> viewProvider,
      Provider<InvoiceRepository> repositoryProvider) {
    return new BillingPresenterFactory(presenterMembersInjector, viewProvider, repositoryProvider);
  }
}
