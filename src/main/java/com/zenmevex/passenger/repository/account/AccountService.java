package com.zenmevex.passenger.repository.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.network.PassengerApi;

import rx.Observable;

/**
 * The signed-in passenger. The session token and the last loaded passenger are kept in the
 * "account" preferences file; the user info is also cached in memory.
 */
public class AccountService implements AccountManager {

    public static final String PREFS_NAME = "account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PASSENGER = "passenger";

    private final SharedPreferences preferences;
    private final RetrofitClient<PassengerApi> api;
    private final Gson gson = new Gson();
    private volatile PassengerEntity cachedUser;

    public AccountService(Context context, RetrofitClient<PassengerApi> api) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.api = api;
    }

    public boolean isLoggedIn() {
        return getToken() != null;
    }

    public String getToken() {
        String token = preferences.getString(KEY_TOKEN, null);
        return token == null || token.isEmpty() ? null : token;
    }

    public void saveToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Emits the new token after storing it; the previous passenger's data is dropped.
     */
    public Observable<String> login(String mobile) {
        return api.get().login(mobile)
                .compose(ApiResults.<String>unwrap())
                .doOnNext(token -> {
                    clearCache();
                    clearAccount();
                    saveToken(token);
                });
    }

    /**
     * Completes without an item when nobody is signed in.
     */
    @Override
    public Observable<PassengerEntity> getUserInfo() {
        if (!isLoggedIn()) {
            return Observable.empty();
        }
        return api.get().getUserInfo()
                .compose(ApiResults.<PassengerEntity>unwrap())
                .doOnNext(this::storePassenger);
    }

    /**
     * Ends the session on the server only; callers clear local data afterwards.
     */
    public Observable<String> logout() {
        return api.get().logout().compose(ApiResults.<String>unwrap());
    }

    public void clearSession() {
        preferences.edit().remove(KEY_TOKEN).apply();
    }

    public void clearCache() {
        cachedUser = null;
    }

    public void clearAccount() {
        preferences.edit().remove(KEY_PASSENGER).apply();
    }

    public String getUserUuid() {
        PassengerEntity user = cachedUser != null ? cachedUser : readStoredPassenger();
        return user == null ? null : user.getUuid();
    }

    private void storePassenger(PassengerEntity passenger) {
        if (passenger == null) {
            return;
        }
        cachedUser = passenger;
        preferences.edit().putString(KEY_PASSENGER, gson.toJson(passenger)).apply();
    }

    private PassengerEntity readStoredPassenger() {
        String json = preferences.getString(KEY_PASSENGER, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, PassengerEntity.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
