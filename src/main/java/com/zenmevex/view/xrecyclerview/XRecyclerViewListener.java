package com.zenmevex.view.xrecyclerview;

/**
 * Asks for the first page ({@link #onRefresh()}) and the next one ({@link #onLoadMore()}).
 */
public interface XRecyclerViewListener {

    void onRefresh();

    void onLoadMore();
}
