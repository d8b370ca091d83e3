/*
 * Info screen for cancelling an order: start passes the service type and the order uuid as extras,
 * and InfoActivity lists both of them under the cancel title.
 */
package com.zenmevex.passenger.module.cancelorder;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.InfoActivity;

public class CancelActivity extends InfoActivity {

    public static void start(Context context, ServiceType serviceType, String orderUuid) {
        context.startActivity(new Intent(context, CancelActivity.class)
                .putExtra(EXTRA_SERVICE_TYPE, serviceType).putExtra(EXTRA_ORDER_UUID, orderUuid));
    }

    @Override
    protected int titleRes() {
        return R.string.info_cancel_title;
    }
}
