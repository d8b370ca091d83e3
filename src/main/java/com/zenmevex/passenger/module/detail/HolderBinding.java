/*
 * Base for the holders' view bindings: the constructor finds each given id under source and routes
 * its clicks through one debounced listener to the handler, and unbind removes those listeners
 * again.
 */
package com.zenmevex.passenger.module.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * What the detail holders' view bindings share: one debounced click handler on the given views.
 */
public class HolderBinding implements Unbinder {
    private final View[] clickViews;

    protected HolderBinding(View source, View.OnClickListener handler, int... clickIds) {
        clickViews = new View[clickIds.length];
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                handler.onClick(clickedView);
            }
        };
        for (int i = 0; i < clickIds.length; i++) {
            // Every id must exist under source, since findViewById returns null for a missing one
            // and setOnClickListener then throws; the same listener instance serves all the views.
            clickViews[i] = source.findViewById(clickIds[i]);
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override public void unbind() {
        // Only the listeners are cleared and the views stay in clickViews, so a second unbind just
        // repeats the same null assignments.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
