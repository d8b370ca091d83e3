/*
 * Builds a new HistoryPresenter on each get() from the view and repository providers. It then runs
 * the members injector on the presenter before returning it.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.repository.invoice.InvoiceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenterFactory {

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> presenterMembersInjector,
      Provider<HistoryView> viewProvider,
      Provider<InvoiceRepository> repositoryProvider) {
    // The providers are read inside the lambda at each get(), not once at create().
    return () -> MembersInjectors.injectMembers(presenterMembersInjector,
        new HistoryPresenter(viewProvider.get(), repositoryProvider.get()));
  }
}
