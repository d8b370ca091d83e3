package com.zenmevex.passenger.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmevex.passenger.common.Application;

/**
 * Server addresses. Each is read on every call: first the system property, then the setting in
 * the "settings" preferences file, then a loopback default. No trailing "/" on the base URL.
 */
public final class UrlConfig {

    public static final String PREFS_NAME = "settings";
    public static final String KEY_API_BASE_URL = "api_base_url";
    public static final String KEY_PUSH_ADDRESS = "push_address";
    public static final String PROPERTY_API = "zenmevex.api";
    public static final String PROPERTY_PUSH = "zenmevex.push";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";
    private static final String DEFAULT_PUSH_ADDRESS = "127.0.0.1:9090";

    private UrlConfig() {
    }

    public static String getBaseUrl() {
        String url = read(PROPERTY_API, KEY_API_BASE_URL, DEFAULT_BASE_URL);
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public static String getH5Host() {
        return getBaseUrl();
    }

    public static String getPushHost() {
        String address = getPushAddress();
        int colon = address.lastIndexOf(':');
        return colon < 0 ? address : address.substring(0, colon);
    }

    public static int getPushPort() {
        String address = getPushAddress();
        int colon = address.lastIndexOf(':');
        return Integer.parseInt(colon < 0 ? DEFAULT_PUSH_ADDRESS.substring(DEFAULT_PUSH_ADDRESS.lastIndexOf(':') + 1)
                : address.substring(colon + 1).trim());
    }

    private static String getPushAddress() {
        return read(PROPERTY_PUSH, KEY_PUSH_ADDRESS, DEFAULT_PUSH_ADDRESS);
    }

    private static String read(String property, String key, String fallback) {
        String value = System.getProperty(property);
        if (isBlank(value)) {
            Context context = Application.get();
            if (context != null) {
                SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                value = settings.getString(key, null);
            }
        }
        return isBlank(value) ? fallback : value.trim();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
