package com.zenmevex.passenger.module.costdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.InfoActivity;

/**
 * A null coupon uuid means the cost is shown without a coupon.
 */
public class CostDetailActivity extends InfoActivity {

    public static void start(Context context, ServiceType serviceType, String orderUuid, String couponUuid) {
        Intent starter = new Intent(context, CostDetailActivity.class);
        starter.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        starter.putExtra(EXTRA_ORDER_UUID, orderUuid);
        starter.putExtra(EXTRA_COUPON_UUID, couponUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showInfo(R.string.info_cost_detail_title,
                line(R.string.info_service, intent.getSerializableExtra(EXTRA_SERVICE_TYPE)),
                line(R.string.info_order, intent.getStringExtra(EXTRA_ORDER_UUID)),
                line(R.string.info_coupon, intent.getStringExtra(EXTRA_COUPON_UUID)));
    }
}
