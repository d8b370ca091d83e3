package com.zenmevex.passenger.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialling and display forms of Chinese mobile numbers.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * "13800000000" -> "138****0000"; numbers shorter than 11 digits are returned as given, null as "".
     */
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * "13800000000" -> "138 0000 0000"; other lengths are returned as given, null as "".
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
