package com.zenmevex.passenger.module.detail.goods;

/**
 * Entry point that GoodsDetailFragment.onAttach calls to fill its fields.
 */
public interface GoodsDetailFragmentComponent {

    void inject(GoodsDetailFragment fragment);
}
