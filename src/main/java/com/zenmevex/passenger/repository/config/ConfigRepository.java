/*
 * Fetches the server config each time load is called and writes two of its parts through
 * LocationHelper.putObject. The request runs on the io scheduler, and errors go only to the debug
 * log.
 */
package com.zenmevex.passenger.repository.config;

import com.orhanobut.logger.Logger;
import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.repository.network.PassengerApi;
import com.zenmevex.utils.LocationHelper;

import rx.schedulers.Schedulers;

/** Stores the server's config at start: its sidebar part as "sidebarConfig", its pay part as "payBean". */
public class ConfigRepository {

    private final RetrofitClient<PassengerApi> api;
    private final LocationHelper locationHelper;

    public ConfigRepository(RetrofitClient<PassengerApi> api, LocationHelper locationHelper) {
        this.api = api;
        this.locationHelper = locationHelper;
    }

    /**
     * Fire-and-forget: the subscription is not kept, so a load cannot be cancelled and callers get
     * no completion signal. On error nothing is written.
     */
    public void load() {
        api.get().getConfig()
                .compose(ApiResults.unwrap())
                .subscribeOn(Schedulers.io())
                .subscribe(config -> {
                    locationHelper.putObject("sidebarConfig", config.getSidebar());
                    locationHelper.putObject("payBean", config.getPay());
                }, Logger::d);
    }
}
