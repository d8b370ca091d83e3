/*
 * Info screen for an order's cancel reasons: start passes only the order uuid, so InfoActivity
 * lists that single extra under this screen's title.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.InfoActivity;

public class CancelOrderReasonActivity extends InfoActivity {

    public static void start(Context context, String orderUuid) {
        context.startActivity(new Intent(context, CancelOrderReasonActivity.class).putExtra(EXTRA_ORDER_UUID, orderUuid));
    }

    @Override
    protected int titleRes() {
        return R.string.info_cancel_reason_title;
    }
}
