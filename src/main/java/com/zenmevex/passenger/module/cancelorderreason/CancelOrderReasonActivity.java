package com.zenmevex.passenger.module.cancelorderreason;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.InfoActivity;

public class CancelOrderReasonActivity extends InfoActivity {

    public static void start(Context context, String orderUuid) {
        Intent starter = new Intent(context, CancelOrderReasonActivity.class);
        starter.putExtra(EXTRA_ORDER_UUID, orderUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showInfo(R.string.info_cancel_reason_title,
                line(R.string.info_order, getIntent().getStringExtra(EXTRA_ORDER_UUID)));
    }
}
