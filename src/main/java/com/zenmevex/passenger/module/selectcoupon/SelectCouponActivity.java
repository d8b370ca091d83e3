package com.zenmevex.passenger.module.selectcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.InfoActivity;

public class SelectCouponActivity extends InfoActivity {

    public static void start(Context context, ServiceType serviceType, double totalFare, String couponUuid,
                             String originCityUuid) {
        Intent starter = new Intent(context, SelectCouponActivity.class);
        starter.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        starter.putExtra(EXTRA_TOTAL_FARE, totalFare);
        starter.putExtra(EXTRA_COUPON_UUID, couponUuid);
        starter.putExtra(EXTRA_CITY_UUID, originCityUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showInfo(R.string.info_select_coupon_title,
                line(R.string.info_service, intent.getSerializableExtra(EXTRA_SERVICE_TYPE)),
                line(R.string.info_total_fare, intent.getDoubleExtra(EXTRA_TOTAL_FARE, 0)),
                line(R.string.info_coupon, intent.getStringExtra(EXTRA_COUPON_UUID)),
                line(R.string.info_city, intent.getStringExtra(EXTRA_CITY_UUID)));
    }
}
