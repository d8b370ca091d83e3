/*
 * Wires ExpressDetailPayHolder to the pay panel: eight clickable views, including the driver call
 * icon, send their clicks to target.onClick through HolderBinding, and only the coupon, money and
 * police text views are kept as fields.
 */
package com.zenmevex.passenger.module.detail.express;

import android.view.View;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.HolderBinding;

public class ExpressDetailPayHolder_ViewBinding extends HolderBinding {

    public ExpressDetailPayHolder_ViewBinding(ExpressDetailPayHolder target, View source) {
        super(source, target::onClick, R.id.tv_coupon_deduction, R.id.tv_paying_coupon, R.id.tv_paying_money,
                R.id.tv_pay, R.id.tv_paying_police, R.id.tv_paying_view_details, R.id.tv_paying_need_help,
                R.id.iv_driver_info_call);
        target.mTvPayingCoupon = source.findViewById(R.id.tv_paying_coupon);
        target.mTvPayingMoney = source.findViewById(R.id.tv_paying_money);
        target.mTvPayingPolice = source.findViewById(R.id.tv_paying_police);
    }
}
