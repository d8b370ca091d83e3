/*
 * Person screen reached from the menu. start() launches it with a plain intent, and the class only
 * sets the title while keeping MenuEntryActivity's layout.
 */
package com.zenmevex.passenger.module.person;

import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

public class PersonActivity extends MenuEntryActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonActivity.class));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.home_title_person);
    }
}
