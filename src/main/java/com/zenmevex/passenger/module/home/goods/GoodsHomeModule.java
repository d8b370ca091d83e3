package com.zenmevex.passenger.module.home.goods;

/**
 * Hands the goods order page to GoodsHomePresenter's factory.
 */
public class GoodsHomeModule {

  private final GoodsHomeView view;

  public GoodsHomeModule(GoodsHomeView view) {
    this.view = view;
  }

  GoodsHomeView provideView() {
    return view;
  }
}
