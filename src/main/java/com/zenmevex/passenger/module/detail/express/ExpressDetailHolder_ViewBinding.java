package com.zenmevex.passenger.module.detail.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

/**
 * Binds the trip panel's views to ExpressDetailHolder and its six clickable views to onEvent.
 */
public class ExpressDetailHolder_ViewBinding implements Unbinder {
    private static final int[] CLICK_IDS = {R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2,
            R.id.tv_detail_btn3, R.id.iv_detail_locate, R.id.iv_driver_info_call};

    private ExpressDetailHolder target;

    private final View[] clickViews = new View[CLICK_IDS.length];

    public ExpressDetailHolder_ViewBinding(final ExpressDetailHolder target, View source) {
        this.target = target;
        target.mIvDetailLocate = Utils.findRequiredViewAsType(source, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
        target.mIvDriverInfoCall = Utils.findRequiredViewAsType(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
        target.mOnGoingBtns = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
        target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onEvent(clickedView);
            }
        };
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onEvent'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override public void unbind() {
        ExpressDetailHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvDetailLocate = null;
        target.mIvDriverInfoCall = null;
        target.mOnGoingBtns = null;
        target.mTvDetailTip = null;
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
