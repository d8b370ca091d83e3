package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

/**
 * Binds the waiting panel's views to GoodsSubscribeHolder and its three clickable views to
 * onClick.
 */
public class GoodsSubscribeHolder_ViewBinding implements Unbinder {
    private static final int[] CLICK_IDS = {R.id.iv_confirm_locate, R.id.lb_back_home, R.id.lb_contract};

    private GoodsSubscribeHolder target;

    private final View[] clickViews = new View[CLICK_IDS.length];

    public GoodsSubscribeHolder_ViewBinding(final GoodsSubscribeHolder target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_content, "field 'mTvContent'", TextView.class);
        target.mIvConfirmLocate = Utils.findRequiredViewAsType(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override public void unbind() {
        GoodsSubscribeHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mIvConfirmLocate = null;
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
