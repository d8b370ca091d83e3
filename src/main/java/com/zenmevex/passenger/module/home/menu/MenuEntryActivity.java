/*
 * Sets the layout from layoutRes and writes screenTitle into tv_plain_title during onCreate.
 */
package com.zenmevex.passenger.module.home.menu;

import android.os.Bundle;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;

/**
 * A screen the menu opens that shows its title in tv_plain_title.
 */
public abstract class MenuEntryActivity extends PortraitActivity {

    protected abstract CharSequence screenTitle();

    /**
     * A subclass's layout must still hold tv_plain_title, or setting the title fails in onCreate.
     */
    protected int layoutRes() {
        return R.layout.activity_menu_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        ((TextView) findViewById(R.id.tv_plain_title)).setText(screenTitle());
    }
}
