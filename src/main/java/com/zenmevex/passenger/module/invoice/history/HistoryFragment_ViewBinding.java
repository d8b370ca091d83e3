/*
 * Binds HistoryFragment's empty-state layout and its list to the fragment's fields from the
 * inflated view, and clears them again on unbind.
 */
package com.zenmevex.passenger.module.invoice.history;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

/**
 * Hand-written stand-in for ButterKnife's generated binding (no annotation processor runs here).
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;
    // Each lookup fails with the quoted field name when the id is absent or has another type, so a
    // layout change shows up at bind time.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override public void unbind() {
    target.llEmpty = null;
    target.xRecyclerView = null;
    // After unbind, target is null, so a second unbind call throws on the first field write.
    target = null;
  }
}
