/*
 * Callbacks XRecyclerView makes for a full refresh and for the next page.
 */
package com.zenmevex.view.xrecyclerview;

public interface XRecyclerViewListener {

    void onRefresh();

    void onLoadMore();
}
