package com.zenmevex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clock texts.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Epoch milliseconds as "HH:mm" in the device's time zone.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
