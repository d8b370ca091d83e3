/*
 * Stores values as JSON strings under their keys in the private app_cache preferences file, using
 * one Gson for both directions.
 */
package com.zenmevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Objects stored as JSON in the "app_cache" preferences file; null when nothing readable is stored. */
public class LocationHelper implements Preferences {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public LocationHelper(Context context) {
        this.preferences = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    @Override
    public <T> T getObject(String key, Class<T> type) {
        try {
            // A missing key yields the text "null", which Gson reads as null; malformed JSON
            // throws and also returns null.
            return gson.fromJson(preferences.getString(key, "null"), type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void putObject(String key, Object value) {
        // apply writes to disk asynchronously.
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }
}
