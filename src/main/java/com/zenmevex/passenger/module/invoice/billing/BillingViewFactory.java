package com.zenmevex.passenger.module.invoice.billing;

import d.b.b_2;

/**
 * Gives out the BillingView held by the module on each get().
 */
public final class BillingViewFactory implements b_2<BillingView> {
  private final BillingModule module;

  public BillingViewFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public BillingView get() {
    BillingView view = module.provideView();
    d.b.d_2.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b_2<BillingView> create(BillingModule module) {
    return new BillingViewFactory(module);
  }
}
