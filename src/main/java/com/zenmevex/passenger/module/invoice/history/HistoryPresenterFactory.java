package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.repository.invoice.InvoiceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get().
 */
public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> presenterMembersInjector;

  private final Provider<HistoryView> viewProvider;

  private final Provider<InvoiceRepository> repositoryProvider;

  public HistoryPresenterFactory(MembersInjector<HistoryPresenter> presenterMembersInjector,
      Provider<HistoryView> viewProvider,
      Provider<InvoiceRepository> repositoryProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryPresenter get() {
    return MembersInjectors.injectMembers(presenterMembersInjector,
        new HistoryPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> presenterMembersInjector,
      Provider<HistoryView> viewProvider,
      Provider<InvoiceRepository> repositoryProvider) {
    return new HistoryPresenterFactory(presenterMembersInjector, viewProvider, repositoryProvider);
  }
}
