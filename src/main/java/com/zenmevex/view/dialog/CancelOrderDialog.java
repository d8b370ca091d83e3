package com.zenmevex.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.view.WindowManager;

/**
 * The app's two-button prompt: an optional title, a message, a left (negative) and a right
 * (positive) button whose listeners get this dialog. It is built when shown. A non-Activity
 * context shows it as an overlay window.
 */
public class CancelOrderDialog {

    public interface OnClickListener {
        void onClick(CancelOrderDialog dialog);
    }

    private final Context context;
    private String title;
    private String message;
    private String positiveText;
    private OnClickListener positiveListener;
    private String negativeText;
    private OnClickListener negativeListener;
    private AlertDialog dialog;

    public CancelOrderDialog(Context context) {
        this.context = context;
    }

    /**
     * Starts over: no title, message or buttons.
     */
    public CancelOrderDialog init() {
        title = null;
        message = null;
        positiveText = null;
        positiveListener = null;
        negativeText = null;
        negativeListener = null;
        return this;
    }

    public CancelOrderDialog setup() {
        return init();
    }

    public CancelOrderDialog build() {
        return init();
    }

    public CancelOrderDialog builder() {
        return init();
    }

    public CancelOrderDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CancelOrderDialog setTitleText(String title) {
        return setTitle(title);
    }

    public CancelOrderDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CancelOrderDialog setContentText(String message) {
        return setMessage(message);
    }

    public CancelOrderDialog setPositiveButton(String text, OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public CancelOrderDialog setRightButton(String text, OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CancelOrderDialog setNegativeButton(String text, OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public CancelOrderDialog setLeftButton(String text, OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public void show() {
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, buttonListener(positiveListener));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, buttonListener(negativeListener));
        }
        dialog = builder.create();
        if (!inActivity(context) && dialog.getWindow() != null) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private static boolean inActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    private DialogInterface.OnClickListener buttonListener(OnClickListener listener) {
        return (d, which) -> {
            if (listener != null) {
                listener.onClick(this);
            }
        };
    }
}
