package com.zenmevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Stores objects as JSON in the "app_cache" preferences file.
 */
public class LocationHelper implements Preferences {

    public static final String PREFS_NAME = "app_cache";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public LocationHelper(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing (or nothing readable) is stored under the key.
     */
    @Override
    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A null value removes the key.
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
