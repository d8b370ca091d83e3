/*
 * Holds the goods detail view given at construction and returns it from provideView.
 */
package com.zenmevex.passenger.module.detail.goods;

public class GoodsDetailModule {
    private final GoodsDetailView view;

    public GoodsDetailModule(GoodsDetailView view) {
        this.view = view;
    }

    GoodsDetailView provideView() {
        return view;
    }
}
