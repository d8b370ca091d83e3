/*
 * Holds the fragment as its HistoryView and hands it to the injection graph.
 */
package com.zenmevex.passenger.module.invoice.history;

public class HistoryModule {
  private final HistoryView view;

  public HistoryModule(HistoryView view) {
    this.view = view;
  }

  HistoryView provideView() {
    return view;
  }
}
