/*
 * Shows the detail of one order. start puts the service type under CAR_TYPE and the uuid under
 * ORDER_UUID, and onCreate reads both back to add the matching fragment, which receives the uuid
 * through DetailSupport.withOrder.
 */
package com.zenmevex.passenger.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmevex.passenger.common.PortraitActivity;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.express.ExpressDetailFragment;
import com.zenmevex.passenger.module.detail.goods.GoodsDetailFragment;

/**
 * Hosts the order's detail screen: the goods one for GOODS orders, the express one otherwise.
 */
public class OrderDetailActivity extends PortraitActivity {

    public static void start(Context context, ServiceType type, String orderUuid) {
        context.startActivity(new Intent(context, OrderDetailActivity.class)
                .putExtra("CAR_TYPE", type).putExtra("ORDER_UUID", orderUuid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the fragment that was already added, so
        // adding one only when there is no saved state keeps a single copy.
        if (savedInstanceState == null) {
            String uuid = getIntent().getStringExtra("ORDER_UUID");
            // Enum constants keep their identity through serialization, so == works here; a
            // missing extra, null, or any other type picks the express fragment.
            addFragment(android.R.id.content, getIntent().getSerializableExtra("CAR_TYPE") == ServiceType.GOODS
                    ? GoodsDetailFragment.newInstance(uuid) : ExpressDetailFragment.newInstance(uuid));
        }
    }
}
