package com.zenmevex.passenger.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.express.ExpressDetailFragment;
import com.zenmevex.passenger.module.detail.goods.GoodsDetailFragment;

/**
 * Hosts the order's detail screen: the goods one for GOODS orders, the express one otherwise.
 */
public class OrderDetailActivity extends PortraitActivity {

    private static final String EXTRA_SERVICE_TYPE = "CAR_TYPE";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";

    public static void start(Context context, ServiceType type, String orderUuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_SERVICE_TYPE, type);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            ServiceType type = (ServiceType) getIntent().getSerializableExtra(EXTRA_SERVICE_TYPE);
            String uuid = getIntent().getStringExtra(EXTRA_ORDER_UUID);
            Fragment fragment = type == ServiceType.GOODS
                    ? GoodsDetailFragment.newInstance(uuid)
                    : ExpressDetailFragment.newInstance(uuid);
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
