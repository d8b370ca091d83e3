/*
 * Opens a menu-entry screen that adds only its own title, taken from the route string resource;
 * the static start method launches it from any Context.
 */
package com.zenmevex.passenger.module.route;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

public class RouteActivity extends MenuEntryActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RouteActivity.class));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.home_title_route);
    }
}
