/*
 * Carries the page type, url and title from start to the new screen as intent extras. onCreate
 * then appends a WebView to the title view's container and loads the url.
 */
package com.zenmevex.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

/**
 * Shows an H5 page: the url in a WebView under the given title, or else the page type's title.
 */
public class H5Activity extends MenuEntryActivity {

    public static void start(Context context, AgreementPage page, String url) {
        start(context, page, url, null);
    }

    /**
     * The title is fixed at launch: a null title takes page.getTitle(), so page must be non-null
     * in that case. The keys "PAGE", "URL" and "TITLE" are read back by this class.
     */
    public static void start(Context context, AgreementPage page, String url, String title) {
        context.startActivity(new Intent(context, H5Activity.class).putExtra("PAGE", page).putExtra("URL", url)
                .putExtra("TITLE", title == null ? page.getTitle() : title));
    }

    @Override
    protected CharSequence screenTitle() {
        // ShareActivity overrides this method with its own resource title, so the TITLE extra is
        // not used there.
        return getIntent().getStringExtra("TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is created in code and added after the existing children of the title's
        // parent.
        WebView webView = new WebView(this);
        ((ViewGroup) findViewById(R.id.tv_plain_title).getParent()).addView(webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
