package com.zenmevex.passenger.module.detail.goods;

import d.b.b_2;
import d.b.d_2;

/**
 * provideView() is called on every get(), and a null view is refused with the message below.
 */
public final class ViewModuleFactory implements b_2<GoodsDetailView> {
  private final GoodsDetailModule module;

  public ViewModuleFactory(GoodsDetailModule module) {  
    this.module = module;
  }

  public static b_2<GoodsDetailView> create(GoodsDetailModule module) {  
    return new ViewModuleFactory(module);
  }

  @Override
  public GoodsDetailView get() {  
    GoodsDetailView view = module.provideView();
    d_2.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
