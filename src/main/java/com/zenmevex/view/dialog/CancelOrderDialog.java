/*
 * Collects a title, a message and two button texts with their callbacks through chained setters,
 * then builds a platform AlertDialog from them on show. Many methods are aliases: setup, build and
 * builder all call init, and the Title, Content, Right, Left, showDialog and dismissDialog forms
 * forward to the main setters or calls. One AlertDialog reference is kept, and show replaces it.
 */
package com.zenmevex.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's two-button prompt; the button listeners get this dialog.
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
     * Clears every stored text and callback so a reused instance carries nothing from the previous
     * prompt. It leaves the current AlertDialog as it is.
     */
    public CancelOrderDialog init() {
        title = message = positiveText = negativeText = null;
        positiveListener = negativeListener = null;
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

    /**
     * Fields are read only at this moment, so setters called later affect only the next show. The
     * previous dialog is dismissed first, so prompts from one instance don't stack.
     */
    public void show() {
        dismiss();
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, buttonListener(positiveListener))
                .setNegativeButton(negativeText, buttonListener(negativeListener))
                .create();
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

    /**
     * A null callback still yields a listener. Only the callback call is skipped, and the platform
     * dialog still closes itself on a button tap.
     */
    private DialogInterface.OnClickListener buttonListener(OnClickListener listener) {
        return (d, which) -> {
            if (listener != null) {
                listener.onClick(this);
            }
        };
    }
}
