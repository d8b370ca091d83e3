/*
 * Assigns each view field with findRequiredViewAsType, which throws if the id is missing or the
 * view has another type. It then gives each click id a debouncing listener that passes the clicked
 * view to the fragment's onClick. unbind nulls every field so the fragment stops holding the
 * views.
 */
package com.zenmevex.passenger.module.home.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.BannerView;

/**
 * Hand-written ButterKnife binding for MenuFragment (no annotation processor runs): its ten fields
 * and the seven rows that call onClick.
 */
public class MenuFragment_ViewBinding implements Unbinder {

    /**
     * Final and set once; unbind clears the target's fields, not this reference.
     */
    private final MenuFragment target;

    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        this.target = target;
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.mIvMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'mIvMenuHead'", ImageView.class);
        target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
        target.mTvMenuHelp = Utils.findRequiredViewAsType(source, R.id.tv_menu_help, "field 'mTvMenuHelp'", TextView.class);
        target.mTvMenuSetting = Utils.findRequiredViewAsType(source, R.id.tv_menu_setting, "field 'mTvMenuSetting'", TextView.class);
        target.mTvMenuShare = Utils.findRequiredViewAsType(source, R.id.tv_menu_share, "field 'mTvMenuShare'", TextView.class);
        target.mTvMenuTrip = Utils.findRequiredViewAsType(source, R.id.tv_menu_trip, "field 'mTvMenuTrip'", TextView.class);
        target.mTvMenuWallet = Utils.findRequiredViewAsType(source, R.id.tv_menu_wallet, "field 'mTvMenuWallet'", TextView.class);
        target.mTvMenuSecurity = Utils.findRequiredViewAsType(source, R.id.tv_menu_security, "field 'mTvMenuSecurity'", TextView.class);
        target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
        // ll_menu_head is only a click target; the other six ids here are also bound as fields
        // above, so a layout change must keep both uses.
        for (int id : new int[] {R.id.ll_menu_head, R.id.tv_menu_trip, R.id.tv_menu_wallet, R.id.tv_menu_security,
                R.id.tv_menu_share, R.id.tv_menu_help, R.id.tv_menu_setting}) {
            // findRequiredView throws with "method 'onClick'" in its message if the row is
            // missing; DebouncingOnClickListener drops clicks that come before the previous one
            // has been let through, so a quick double tap calls onClick once.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
    }

    @Override public void unbind() {
        // Each of the ten fields bound above is nulled here, so a new field needs a line in both
        // places.
        target.tvVersion = null;
        target.mIvMenuHead = null;
        target.mTvMenuName = null;
        target.mTvMenuHelp = null;
        target.mTvMenuSetting = null;
        target.mTvMenuShare = null;
        target.mTvMenuTrip = null;
        target.mTvMenuWallet = null;
        target.mTvMenuSecurity = null;
        target.bvBanner = null;
    }
}
