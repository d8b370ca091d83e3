package com.zenmevex.passenger.module.invoice.history;

import d.b.b_2;

/**
 * Gives out the HistoryView held by the module on each get().
 */
public final class HistoryViewFactory implements b_2<HistoryView> {
  private final HistoryModule module;

  public HistoryViewFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public HistoryView get() {
    HistoryView view = module.provideView();
    d.b.d_2.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b_2<HistoryView> create(HistoryModule module) {
    return new HistoryViewFactory(module);
  }
}
