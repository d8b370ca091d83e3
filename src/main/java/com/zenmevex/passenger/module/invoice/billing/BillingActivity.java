/*
 * Starts and hosts the billing screen. start() puts the list type into the intent. The title and
 * the fragment are both chosen from that type, and the first creation adds a BillingFragment built
 * for it into the fragment container.
 */
package com.zenmevex.passenger.module.invoice.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

/**
 * Hosts the billing list of one type: 1 trips, 2 charges.
 */
public class BillingActivity extends MenuEntryActivity {

    private static final String EXTRA_TYPE = "BILLING_TYPE";

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, BillingActivity.class).putExtra(EXTRA_TYPE, type));
    }

    private int type() {
        // A missing extra reads as 1, so without a type the trip title and trip list are the
        // default.
        return getIntent().getIntExtra(EXTRA_TYPE, 1);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_billing;
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(type() == 1 ? R.string.billing_trip_title : R.string.billing_charge_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment. Adding again would stack a second list.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, BillingFragment.newInstance(type()));
        }
    }
}
