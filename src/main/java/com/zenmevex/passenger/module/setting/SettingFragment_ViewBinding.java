/*
 * Connects the inflated settings layout to SettingFragment. The constructor looks up six required
 * views, stores the logout row in llLogout, and routes every click to the fragment's single
 * onClick, which switches on the view id. unbind reverses all of it, and each view is kept in its
 * own field only so unbind can detach its listener.
 */
package com.zenmevex.passenger.module.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SettingFragment_ViewBinding implements Unbinder {

    private SettingFragment target;

    private View logoutView;

    private View addressView;

    private View updateView;

    private View rulesView;

    private View aboutView;

    private View privacyView;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, so a layout that drops any
        // of these rows fails at binding time rather than on click.
        View view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
        target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        logoutView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not open two screens or two logout dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These rows have no field in the fragment; only their clicks are bound.
        addressView = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        updateView = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        rulesView = Utils.findRequiredView(source, R.id.ll_rules, "method 'onClick'");
        rulesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        aboutView = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        privacyView = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onClick'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * A second unbind throws IllegalStateException because target was cleared the first time.
     * Clearing the listeners releases the references they hold to the fragment.
     */
    @Override public void unbind() {
        SettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llLogout = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
