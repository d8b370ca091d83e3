package com.zenmevex.passenger.module.wallet;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

public class WalletActivity extends MenuEntryActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.home_title_wallet);
    }
}
