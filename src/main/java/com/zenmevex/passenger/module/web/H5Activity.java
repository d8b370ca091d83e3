package com.zenmevex.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;

/**
 * Shows an H5 page: the url in a WebView under the given title, or the page type's title when
 * none is given.
 */
public class H5Activity extends MenuEntryActivity {

    protected static final String EXTRA_URL = "URL";
    private static final String EXTRA_PAGE = "PAGE";
    private static final String EXTRA_TITLE = "TITLE";

    public static void start(Context context, AgreementPage page, String url) {
        start(context, page, url, null);
    }

    public static void start(Context context, AgreementPage page, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_web;
    }

    @Override
    protected CharSequence screenTitle() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        AgreementPage page = (AgreementPage) getIntent().getSerializableExtra(EXTRA_PAGE);
        if (title == null && page != null) {
            title = page.getTitle();
        }
        return title == null ? "" : title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            ((WebView) findViewById(R.id.wv_web)).loadUrl(url);
        }
    }
}
