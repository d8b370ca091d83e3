/*
 * Dagger factory that asks GoodsHomeModule.provideView for the GoodsHomeView on every get call.
 */
package com.zenmevex.passenger.module.home.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsHomeModule_ProvideViewFactory implements Factory<GoodsHomeView> {
  private final GoodsHomeModule module;

  public GoodsHomeModule_ProvideViewFactory(GoodsHomeModule module) {
    this.module = module;
  }

  @Override
  public GoodsHomeView get() {
    // A null from provideView throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsHomeView> create(GoodsHomeModule module) {
    return new GoodsHomeModule_ProvideViewFactory(module);
  }
}
