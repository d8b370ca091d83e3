package com.zenmevex.passenger.module.invoice.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;

/**
 * Hosts the billing list of one type: 1 trips, 2 charges.
 */
public class BillingActivity extends PortraitActivity {

    private static final String EXTRA_TYPE = "BILLING_TYPE";

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, BillingActivity.class);
        starter.putExtra(EXTRA_TYPE, type);
        context.startActivity(starter);
    }

    BillingFragment billingFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BillingFragment) {
            billingFragment = (BillingFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        ((TextView) findViewById(R.id.tv_screen_title)).setText(type == 1 ? R.string.billing_trip_title : R.string.billing_charge_title);
        if (billingFragment == null) {
            billingFragment = BillingFragment.newInstance(type);
            addFragment(R.id.fragment_container, billingFragment);
        }
    }
}
