/*
 * Hosts the invoice-history fragment in a portrait screen opened through start. The fragment is
 * remembered as it attaches, so when the system recreates the activity with its fragment restored,
 * onCreate finds it and does not add a second one.
 */
package com.zenmevex.passenger.module.invoice.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;

public class HistoryActivity extends PortraitActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryActivity.class);
        context.startActivity(starter);
    }

    HistoryFragment historyFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a HistoryFragment is remembered; any other attached fragment is ignored.
        if (fragment instanceof HistoryFragment) {
            historyFragment = (HistoryFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // On a fresh start no fragment has attached yet, so one is created and added to the
        // container.
        if (historyFragment == null) {
            historyFragment = HistoryFragment.newInstance();
            addFragment(R.id.fragment_container, historyFragment);
        }
    }
}
