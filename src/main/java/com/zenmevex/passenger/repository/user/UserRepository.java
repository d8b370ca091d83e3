/*
 * Requests the fixed ads for a city from PassengerApi and returns the unwrapped list as an
 * Observable, with no scheduler applied.
 */
package com.zenmevex.passenger.repository.user;

import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.repository.network.PassengerApi;
import com.zenmevex.view.admanager.AdEntity;

import java.util.List;

import rx.Observable;

public class UserRepository {

    private final RetrofitClient<PassengerApi> api;

    public UserRepository(RetrofitClient<PassengerApi> api) {
        this.api = api;
    }

    /**
     * All three arguments go to the API as given; limit is not checked here.
     */
    public Observable<List<AdEntity>> getFixedAds(String cityCode, String position, int limit) {
        return api.get().getFixedAds(cityCode, position, limit).compose(ApiResults.unwrapList());
    }
}
