/*
 * Hosts the settings screen. start launches it, and onCreate adds a new SettingFragment to
 * fragment_container only when no fragment is already held.
 */
package com.zenmevex.passenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;

public class SettingActivity extends PortraitActivity {

    SettingFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * A fragment restored by the system is attached during super.onCreate, so capturing it here
     * lets onCreate skip adding a second copy.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof SettingFragment) {
            fragment = (SettingFragment) childFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (fragment == null) {
            fragment = SettingFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
