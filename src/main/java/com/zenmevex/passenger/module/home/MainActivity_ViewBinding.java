/*
 * Looks up dl_main as a DrawerLayout when the activity binds, and clears that field on unbind.
 */
package com.zenmevex.passenger.module.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

/**
 * Hand-written ButterKnife binding for MainActivity (no annotation processor runs): the drawer.
 */
public class MainActivity_ViewBinding implements Unbinder {

    private final MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the view is missing or has another type, so the
        // layout must hold a DrawerLayout with this id.
        target.mDlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'mDlMain'", DrawerLayout.class);
    }

    @Override public void unbind() {
        target.mDlMain = null;
    }
}
