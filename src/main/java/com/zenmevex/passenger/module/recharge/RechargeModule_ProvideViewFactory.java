/*
 * Supplies the RechargeView by calling the held RechargeModule's provideView on every get.
 */
package com.zenmevex.passenger.module.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RechargeModule_ProvideViewFactory implements Factory<RechargeView> {
  private final RechargeModule module;

  public RechargeModule_ProvideViewFactory(RechargeModule module) {
    this.module = module;
  }

  public static Factory<RechargeView> create(RechargeModule module) {
    return new RechargeModule_ProvideViewFactory(module);
  }

  @Override
  public RechargeView get() {
    // A null from provideView throws NullPointerException with the message shown instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
