/*
 * Opens the dialer for a number and masks or spaces eleven-digit mobile numbers for display.
 */
package com.zenmevex.passenger.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call, so no
        // call permission is used.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** "13800000000" -> "138****0000"; shorter numbers as given, null as "". */
    public static String formatMobile(String mobile) {
        // Numbers longer than 11 keep everything from index 7: 123456789012 gives 123****89012.
        return mobile == null ? "" : mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** "13800000000" -> "138 0000 0000"; other lengths as given, null as "". */
    public static String formatPhone(String phone) {
        return phone == null ? "" : phone.length() != 11 ? phone
                : phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
