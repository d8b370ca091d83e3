/*
 * Keeps the token and a JSON copy of the passenger in shared preferences, and the passenger object
 * in memory, calling PassengerApi for login, profile and logout. login wipes the stored identity
 * before saving the new token. getUserInfo refreshes both copies of the passenger, and getUserUuid
 * reads the memory copy first, then the stored JSON.
 */
package com.zenmevex.passenger.repository.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.network.PassengerApi;

import rx.Observable;

/** The signed-in passenger: the session token and the last loaded passenger, in the "account" preferences file. */
public class AccountService implements AccountManager {

    private final SharedPreferences preferences;
    private final RetrofitClient<PassengerApi> api;
    private final Gson gson = new Gson();
    /**
     * volatile, so a write from a network callback thread is seen by readers on other threads.
     */
    private volatile PassengerEntity cachedUser;

    public AccountService(Context context, RetrofitClient<PassengerApi> api) {
        this.preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        this.api = api;
    }

    public boolean isLoggedIn() {
        return getToken() != null;
    }

    public String getToken() {
        String token = preferences.getString("token", null);
        // An empty string counts as no token, so saving "" makes isLoggedIn return false.
        return token == null || token.isEmpty() ? null : token;
    }

    public void saveToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public Observable<String> login(String mobile) {
        return api.get().login(mobile)
                .compose(ApiResults.unwrap())
                .doOnNext(token -> {
                    // The old passenger is cleared from memory and from storage before the new
                    // token is saved, so getUserUuid cannot return the previous user's uuid under
                    // the new session.
                    clearCache();
                    clearAccount();
                    saveToken(token);
                });
    }

    @Override
    public Observable<PassengerEntity> getUserInfo() {
        // Without a token no request is sent; the returned Observable completes without emitting
        // any item.
        if (!isLoggedIn()) {
            return Observable.empty();
        }
        return api.get().getUserInfo()
                .compose(ApiResults.unwrap())
                .doOnNext(passenger -> {
                    cachedUser = passenger;
                    // apply updates the preferences in memory at once and writes to disk later;
                    // the in-memory field set just before is what getUserUuid checks first.
                    preferences.edit().putString("passenger", gson.toJson(passenger)).apply();
                });
    }

    /** Ends the session on the server only; callers clear local data afterwards. */
    public Observable<String> logout() {
        return api.get().logout().compose(ApiResults.unwrap());
    }

    public void clearSession() {
        preferences.edit().remove("token").apply();
    }

    public void clearCache() {
        cachedUser = null;
    }

    public void clearAccount() {
        preferences.edit().remove("passenger").apply();
    }

    public String getUserUuid() {
        PassengerEntity user = cachedUser != null ? cachedUser
                : gson.fromJson(preferences.getString("passenger", "null"), PassengerEntity.class);
        return user == null ? null : user.getUuid();
    }
}
