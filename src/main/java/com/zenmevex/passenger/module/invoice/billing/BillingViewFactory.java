/*
 * Supplies the BillingView from the module's provideView. If that returns null, checkNotNull
 * throws at once, so null never reaches the presenter.
 */
package com.zenmevex.passenger.module.invoice.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingViewFactory implements Factory<BillingView> {
  private final BillingModule module;

  public BillingViewFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public BillingView get() {
    BillingView view = module.provideView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static Factory<BillingView> create(BillingModule module) {
    return new BillingViewFactory(module);
  }
}
