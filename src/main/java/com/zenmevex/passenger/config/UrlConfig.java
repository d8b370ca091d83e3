/*
 * Each getter goes through read, so a changed preference is picked up on the next call; the push
 * address is split at its last colon into host and port.
 */
package com.zenmevex.passenger.config;

import android.content.Context;

import com.zenmevex.passenger.common.Application;

/**
 * Server addresses, read on every call: the system property, else the setting in the "settings" preferences file,
 * else a loopback default. No trailing "/" on the base URL.
 */
public final class UrlConfig {

    private UrlConfig() {
    }

    public static String getBaseUrl() {
        return read("zenmevex.api", "api_base_url", "http://127.0.0.1:8080").replaceAll("/+$", "");
    }

    public static String getH5Host() {
        return getBaseUrl();
    }

    public static String getPushHost() {
        String address = getPushAddress();
        int colon = address.lastIndexOf(':');
        // Example: push.example:7000 gives push.example; an address with no colon is returned
        // whole.
        return colon < 0 ? address : address.substring(0, colon);
    }

    public static int getPushPort() {
        String address = getPushAddress();
        int colon = address.lastIndexOf(':');
        // With no colon the port is 9090; a non-numeric suffix throws NumberFormatException.
        return colon < 0 ? 9090 : Integer.parseInt(address.substring(colon + 1).trim());
    }

    private static String getPushAddress() {
        return read("zenmevex.push", "push_address", "127.0.0.1:9090");
    }

    private static String read(String property, String key, String fallback) {
        String value = System.getProperty(property, "").trim();
        // Preferences are only consulted once the Application exists; before onCreate the fallback
        // applies.
        if (value.isEmpty() && Application.get() != null) {
            value = Application.get().getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, "").trim();
        }
        // Blank values at either level count as unset, since both are trimmed first.
        return value.isEmpty() ? fallback : value;
    }
}
