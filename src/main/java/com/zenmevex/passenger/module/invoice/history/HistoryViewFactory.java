/*
 * Supplies the HistoryView from the module's provideView. If that returns null, checkNotNull
 * throws at once, so null never reaches the presenter.
 */
package com.zenmevex.passenger.module.invoice.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryViewFactory implements Factory<HistoryView> {
  private final HistoryModule module;

  public HistoryViewFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public HistoryView get() {
    HistoryView view = module.provideView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static Factory<HistoryView> create(HistoryModule module) {
    return new HistoryViewFactory(module);
  }
}
