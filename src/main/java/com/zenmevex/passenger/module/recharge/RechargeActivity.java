/*
 * Portrait screen that hosts a single RechargeFragment in its container; start launches it from
 * any Context.
 */
package com.zenmevex.passenger.module.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;

public class RechargeActivity extends PortraitActivity {
    /**
     * Set either here on first creation or by onAttachFragment when the framework re-attaches a
     * restored fragment.
     */
    RechargeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // On recreation, super.onCreate restores the previous fragment and onAttachFragment
        // records it first, so this check keeps a second copy from being added.
        if (fragment == null) {
            fragment = RechargeFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RechargeFragment) {
            this.fragment = (RechargeFragment) fragment;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RechargeActivity.class);
        context.startActivity(starter);
    }
}
