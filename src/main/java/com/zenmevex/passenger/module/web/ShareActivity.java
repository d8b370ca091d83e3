package com.zenmevex.passenger.module.web;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;

/**
 * The invite-friends page: the share url in H5Activity's WebView under its own title.
 */
public class ShareActivity extends H5Activity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, ShareActivity.class).putExtra("URL", url));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.home_title_share);
    }
}
