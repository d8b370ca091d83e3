package com.zenmevex.passenger.module.cancelorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.InfoActivity;

public class CancelActivity extends InfoActivity {

    public static void start(Context context, ServiceType serviceType, String orderUuid) {
        Intent starter = new Intent(context, CancelActivity.class);
        starter.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        starter.putExtra(EXTRA_ORDER_UUID, orderUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showInfo(R.string.info_cancel_title,
                line(R.string.info_service, intent.getSerializableExtra(EXTRA_SERVICE_TYPE)),
                line(R.string.info_order, intent.getStringExtra(EXTRA_ORDER_UUID)));
    }
}
