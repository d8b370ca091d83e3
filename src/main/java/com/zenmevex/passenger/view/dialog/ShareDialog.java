/*
 * Builds a plain-text ACTION_SEND intent from the stored title and text and opens the system
 * chooser with the title as its heading.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a trip as text (the body, then the url when withLink is set) through the system share sheet; no image.
 */
public class ShareDialog {

    private final Context context;
    private String title;
    private String text;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog build() {
        // build clears both fields, so content must be set after it; without setShareContent both
        // extras are null.
        title = text = null;
        return this;
    }

    public ShareDialog setShareContent(boolean withLink, String title, String body, String url, Object image) {
        this.title = title;
        // For example body "Trip" and url "u" with withLink give "Trip u"; an empty url gives the
        // body alone.
        this.text = withLink && !TextUtils.isEmpty(url) ? body + " " + url : body;
        return this;
    }

    public void showDialog() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
