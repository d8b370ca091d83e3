package com.zenmevex.passenger.module.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.zenmevex.passenger.common.PortraitActivity;

/**
 * A plain screen opened from the order detail: its title, then each value it was started with
 * under its label (the extra's key).
 */
public abstract class InfoActivity extends PortraitActivity {
    protected static final String EXTRA_SERVICE_TYPE = "业务";
    protected static final String EXTRA_ORDER_UUID = "订单";
    protected static final String EXTRA_COUPON_UUID = "优惠券";
    protected static final String EXTRA_TOTAL_FARE = "总价";
    protected static final String EXTRA_CITY_UUID = "城市";

    protected abstract int titleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getString(titleRes()));
        Bundle extras = getIntent().getExtras();
        for (String key : extras.keySet()) {
            text.append('\n').append(key).append("：").append(extras.get(key) == null ? "" : extras.get(key));
        }
        TextView view = new TextView(this);
        view.setPadding(40, 40, 40, 40);
        view.setText(text);
        setContentView(view);
    }
}
