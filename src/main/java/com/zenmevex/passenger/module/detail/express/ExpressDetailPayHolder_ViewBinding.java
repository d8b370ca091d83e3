package com.zenmevex.passenger.module.detail.express;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

/**
 * Binds the pay panel's text views to ExpressDetailPayHolder and its eight clickable views to
 * onClick.
 */
public class ExpressDetailPayHolder_ViewBinding implements Unbinder {
    private static final int[] CLICK_IDS = {R.id.tv_coupon_deduction, R.id.tv_paying_coupon, R.id.tv_paying_money,
            R.id.tv_pay, R.id.tv_paying_police, R.id.tv_paying_view_details, R.id.tv_paying_need_help,
            R.id.iv_driver_info_call};

    private ExpressDetailPayHolder target;

    private final View[] clickViews = new View[CLICK_IDS.length];

    public ExpressDetailPayHolder_ViewBinding(final ExpressDetailPayHolder target, View source) {
        this.target = target;
        target.mTvPayingCoupon = Utils.findRequiredViewAsType(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
        target.mTvPayingMoney = Utils.findRequiredViewAsType(source, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        target.mTvPayingPolice = Utils.findRequiredViewAsType(source, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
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
        ExpressDetailPayHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvPayingCoupon = null;
        target.mTvPayingMoney = null;
        target.mTvPayingPolice = null;
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
