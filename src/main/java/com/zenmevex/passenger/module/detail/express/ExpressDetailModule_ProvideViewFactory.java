/*
 * Turns ExpressDetailModule.provideView into a Factory: every get asks the module again and throws
 * NullPointerException with a message if it returns null. The module itself is stored without a
 * null check.
 */
package com.zenmevex.passenger.module.detail.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressDetailModule_ProvideViewFactory implements Factory<ExpressDetailView> {

  private final ExpressDetailModule module;

  public ExpressDetailModule_ProvideViewFactory(ExpressDetailModule module) {
    this.module = module;
  }

  public static Factory<ExpressDetailView> create(ExpressDetailModule module) {
    return new ExpressDetailModule_ProvideViewFactory(module);
  }

  @Override
  public ExpressDetailView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
