package com.zenmevex.passenger.module.setting.changeaddress;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

/**
 * Frequent-address screen opened from the settings list; it only shows its title.
 */
public class ChangeAddressActivity extends MenuEntryActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeAddressActivity.class));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.change_address_title);
    }
}
