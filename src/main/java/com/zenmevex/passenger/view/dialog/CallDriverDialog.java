/*
 * A confirm dialog whose positive button calls the stored listener with the AlertDialog, while
 * cancel only closes it. build creates the dialog and showDialog builds it on first use, so
 * setOnConfirmListener may run before or after either.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.zenmevex.passenger.R;

/**
 * Asks before calling the driver; the listener runs on "call" only.
 */
public class CallDriverDialog {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    private final Context context;
    private OnConfirmListener listener;
    private AlertDialog dialog;

    public CallDriverDialog(Context context) {
        this.context = context;
    }

    public CallDriverDialog build() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.call_driver_title)
                .setMessage(R.string.call_driver_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.call_driver_confirm, (d, which) -> {
                    // The listener is read at click time, so one set after build still runs; with
                    // none set the tap only closes the dialog.
                    if (listener != null) {
                        listener.onConfirm(dialog);
                    }
                })
                .create();
        return this;
    }

    public CallDriverDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        if (dialog == null) {
            build();
        }
        dialog.show();
    }
}
