/*
 * Adds a paging handshake to a RecyclerView. refresh resets the flags and calls onRefresh, and a
 * settled scroll may call onLoadMore. Callers report back through refreshComplete and
 * setLoadComplete, because until then the refreshing and loadingMore flags block any further load
 * requests.
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged list: a scroll that rests on the last row asks for the next page, unless a request runs or there is no more.
 */
public class XRecyclerView extends RecyclerView {

    private XRecyclerViewListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXRecyclerViewListener(XRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Also clears noMore, so paging can resume after a refresh even if the last page load had
     * reported the end.
     */
    public void refresh() {
        refreshing = true;
        loadingMore = false;
        noMore = false;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void setLoadComplete(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || refreshing || loadingMore || noMore) {
            return;
        }
        if (!(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // With 20 rows, a load starts only when position 19 is the last one visible, and an empty
        // adapter never starts one. The flag is set before the callback, so a scroll event during
        // it can't start a second load.
        if (count > 0 && last >= count - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }
}
