package com.zenmevex.passenger.repository.config;

import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.repository.network.PassengerApi;
import com.zenmevex.utils.LocationHelper;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The server's app configuration. Its sidebar part is stored under "sidebarConfig" and its pay
 * part under "payBean"; a failed load keeps what was stored before.
 */
public class ConfigRepository {

    public static final String KEY_SIDEBAR = "sidebarConfig";
    public static final String KEY_PAY = "payBean";

    private final RetrofitClient<PassengerApi> api;
    private final LocationHelper locationHelper;

    public ConfigRepository(RetrofitClient<PassengerApi> api, LocationHelper locationHelper) {
        this.api = api;
        this.locationHelper = locationHelper;
    }

    public Observable<ConfigValueEntity> fetch() {
        return api.get().getConfig()
                .compose(ApiResults.<ConfigValueEntity>unwrap())
                .doOnNext(this::store);
    }

    public Subscription load() {
        return fetch().subscribeOn(Schedulers.io()).subscribe(config -> { }, error -> { });
    }

    private void store(ConfigValueEntity config) {
        if (config == null) {
            return;
        }
        locationHelper.putObject(KEY_SIDEBAR, config.getSidebar());
        locationHelper.putObject(KEY_PAY, config.getPay());
    }
}
