/*
 * Supplies the goods detail view by asking the given GoodsDetailModule for it.
 */
package com.zenmevex.passenger.module.detail.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleFactory implements Factory<GoodsDetailView> {
  private final GoodsDetailModule module;

  public ViewModuleFactory(GoodsDetailModule module) {  
    this.module = module;
  }

  public static Factory<GoodsDetailView> create(GoodsDetailModule module) {  
    return new ViewModuleFactory(module);
  }

  @Override
  public GoodsDetailView get() {  
    // Every get() calls provideView again, and a null result throws NullPointerException.
    GoodsDetailView view = module.provideView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
