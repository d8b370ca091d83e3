/*
 * Info screen for an order's cost: start passes the service type, the order uuid and the coupon
 * uuid, and InfoActivity lists all three under the cost detail title.
 */
package com.zenmevex.passenger.module.costdetail;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.InfoActivity;

/**
 * A null coupon uuid means the cost is shown without a coupon.
 */
public class CostDetailActivity extends InfoActivity {

    /**
     * A null couponUuid still adds the extra, so the coupon label appears with an empty value.
     */
    public static void start(Context context, ServiceType serviceType, String orderUuid, String couponUuid) {
        context.startActivity(new Intent(context, CostDetailActivity.class).putExtra(EXTRA_SERVICE_TYPE, serviceType)
                .putExtra(EXTRA_ORDER_UUID, orderUuid).putExtra(EXTRA_COUPON_UUID, couponUuid));
    }

    @Override
    protected int titleRes() {
        return R.string.info_cost_detail_title;
    }
}
