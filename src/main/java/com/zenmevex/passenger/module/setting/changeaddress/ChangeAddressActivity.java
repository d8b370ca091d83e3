package com.zenmevex.passenger.module.setting.changeaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;

/**
 * Frequent-address screen opened from the settings list; it only shows its title.
 */
public class ChangeAddressActivity extends PortraitActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_screen_title)).setText(R.string.change_address_title);
    }
}
