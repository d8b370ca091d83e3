/*
 * Holds the fragment as its BillingView and hands it to the injection graph.
 */
package com.zenmevex.passenger.module.invoice.billing;

public class BillingModule {
  private final BillingView view;

  public BillingModule(BillingView view) {
    this.view = view;
  }

  BillingView provideView() {
    return view;
  }
}
