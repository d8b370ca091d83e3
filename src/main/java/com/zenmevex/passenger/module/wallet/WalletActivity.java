/*
 * Builds the menu in code. After the inherited screen setup, onCreate appends three tappable rows
 * to the container that holds the title view, and each row opens another screen.
 */
package com.zenmevex.passenger.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;
import com.zenmevex.passenger.module.invoice.billing.BillingActivity;
import com.zenmevex.passenger.module.recharge.RechargeActivity;

/** The wallet: recharge, and billing by trip or by charge. */
public class WalletActivity extends MenuEntryActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.home_title_wallet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows appear on screen in call order. Trip billing passes 1 to BillingActivity.start
        // and charge billing passes 2.
        addRow(R.string.recharge_title, () -> RechargeActivity.start(this));
        addRow(R.string.billing_trip_title, () -> BillingActivity.start(this, 1));
        addRow(R.string.billing_charge_title, () -> BillingActivity.start(this, 2));
    }

    private void addRow(int title, Runnable open) {
        // Rows go into the title's parent, after whatever that container already holds. If
        // tv_plain_title is not found, getParent throws a NullPointerException.
        ViewGroup list = (ViewGroup) findViewById(R.id.tv_plain_title).getParent();
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, and addView then attaches it at the end. The layout's root must be a TextView
        // for the cast to succeed.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_agreement, list, false);
        row.setText(title);
        row.setOnClickListener(v -> open.run());
        list.addView(row);
    }
}
