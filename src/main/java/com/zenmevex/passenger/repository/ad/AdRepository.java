/*
 * Reports an ad click by its uuid and returns the unwrapped string reply as an Observable. The
 * request is sent only when that Observable is subscribed.
 */
package com.zenmevex.passenger.repository.ad;

import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.repository.network.PassengerApi;

import rx.Observable;

public class AdRepository {

    private final RetrofitClient<PassengerApi> api;

    public AdRepository(RetrofitClient<PassengerApi> api) {
        this.api = api;
    }

    public Observable<String> reportAdClick(String uuid) {
        return api.get().reportAdClick(uuid).compose(ApiResults.unwrap());
    }
}
