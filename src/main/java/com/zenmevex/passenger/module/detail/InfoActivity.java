package com.zenmevex.passenger.module.detail;

import android.text.TextUtils;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;

/**
 * A plain screen opened from the order detail: its title and the values it was started with,
 * one per line.
 */
public abstract class InfoActivity extends PortraitActivity {
    protected static final String EXTRA_SERVICE_TYPE = "CAR_TYPE";
    protected static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    protected static final String EXTRA_COUPON_UUID = "COUPON_UUID";
    protected static final String EXTRA_TOTAL_FARE = "TOTAL_FARE";
    protected static final String EXTRA_CITY_UUID = "CITY_UUID";

    protected void showInfo(int titleRes, String... lines) {
        setContentView(R.layout.activity_detail_info);
        ((TextView) findViewById(R.id.tv_detail_info_title)).setText(titleRes);
        ((TextView) findViewById(R.id.tv_detail_info)).setText(TextUtils.join("\n", lines));
    }

    protected String line(int formatRes, Object value) {
        return getString(formatRes, value == null ? "" : value);
    }
}
