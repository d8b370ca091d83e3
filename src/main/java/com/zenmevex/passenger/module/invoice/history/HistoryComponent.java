/*
 * Injection entry point for HistoryFragment in the history screen's graph.
 */
package com.zenmevex.passenger.module.invoice.history;

public interface HistoryComponent {

  void inject(HistoryFragment fragment);
}
