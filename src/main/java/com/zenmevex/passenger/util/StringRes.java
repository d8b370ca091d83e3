/*
 * Keeps the application context so code without a Context can read string resources; init must run
 * before getString or formatString.
 */
package com.zenmevex.passenger.util;

import android.content.Context;

public final class StringRes {

    private static volatile Context context;

    private StringRes() {
    }

    public static void init(Context context) {
        StringRes.context = context.getApplicationContext();
    }

    public static String getString(int res) {
        return context.getString(res);
    }

    public static String formatString(int res, Object... args) {
        return context.getString(res, args);
    }
}
