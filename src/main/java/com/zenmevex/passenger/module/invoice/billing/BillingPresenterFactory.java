package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.d.j.InvoiceRepository;

import d.a;
import d.b.b_2;
import d.b.c_2;

/**
 * Builds a new presenter on every get().
 */
public final class BillingPresenterFactory implements b_2<BillingPresenter> {
  private final a<BillingPresenter> presenterMembersInjector;

  private final e.a.a<BillingView> viewProvider;

  private final e.a.a<InvoiceRepository> repositoryProvider;

  public BillingPresenterFactory(a<BillingPresenter> presenterMembersInjector,
      e.a.a<BillingView> viewProvider,
      e.a.a<InvoiceRepository> repositoryProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingPresenter get() {
    // The view and repository go in through the constructor. The members injector then fills the
    // fields declared on the base class.
    BillingPresenter presenter = new BillingPresenter(viewProvider.get(), repositoryProvider.get());
    c_2.a(presenterMembersInjector, presenter);
    return presenter;
  }

  public static b_2<BillingPresenter> create(
      a<BillingPresenter> presenterMembersInjector,
      e.a.a<BillingView> viewProvider,
      e.a.a<InvoiceRepository> repositoryProvider) {
    return new BillingPresenterFactory(presenterMembersInjector, viewProvider, repositoryProvider);
  }
}
