/*
 * Launches the InfoActivity screen for picking a coupon. The service type, total fare, current
 * coupon uuid and origin city uuid go in as intent extras under keys inherited from InfoActivity,
 * and titleRes supplies the screen's title.
 */
package com.zenmevex.passenger.module.selectcoupon;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.InfoActivity;

public class SelectCouponActivity extends InfoActivity {

    public static void start(Context context, ServiceType serviceType, double totalFare, String couponUuid,
                             String originCityUuid) {
        context.startActivity(new Intent(context, SelectCouponActivity.class).putExtra(EXTRA_SERVICE_TYPE, serviceType)
                .putExtra(EXTRA_TOTAL_FARE, totalFare).putExtra(EXTRA_COUPON_UUID, couponUuid)
                .putExtra(EXTRA_CITY_UUID, originCityUuid));
    }

    @Override
    protected int titleRes() {
        return R.string.info_select_coupon_title;
    }
}
