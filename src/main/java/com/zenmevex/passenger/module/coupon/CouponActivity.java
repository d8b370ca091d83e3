/*
 * A MenuEntryActivity that start opens with no extras; beyond that it only supplies the coupon
 * title through screenTitle.
 */
package com.zenmevex.passenger.module.coupon;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

public class CouponActivity extends MenuEntryActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.home_title_coupon);
    }
}
