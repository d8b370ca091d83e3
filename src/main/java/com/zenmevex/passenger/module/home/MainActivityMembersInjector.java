/*
 * Fills MainActivity's five service fields from providers stored at construction; create is only a
 * factory that calls the constructor. injectMembers rejects a null instance, then calls get() on
 * each provider once per injection. Whether two activities share an instance therefore depends on
 * each provider, not on this class. Assignment works because the fields in MainActivity have
 * default (package) access and this class sits in the same package.
 */
package com.zenmevex.passenger.module.home;

import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

    /**
     * One provider for each injected field, kept final so every injection uses the same source.
     */
    private final Provider<NetworkClient> orderManagerProvider;
    private final Provider<OrderService> orderServiceProvider;
    private final Provider<AccountService> sessionManagerProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<MapDataManager> mapDataManagerProvider;

    public MainActivityMembersInjector(
            Provider<NetworkClient> orderManagerProvider,
            Provider<OrderService> orderServiceProvider,
            Provider<AccountService> sessionManagerProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<MapDataManager> mapDataManagerProvider) {
        this.orderManagerProvider = orderManagerProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.mapDataManagerProvider = mapDataManagerProvider;
    }

    /**
     * Accepts the providers in the same order as the constructor and stores them without checking
     * for null.
     */
    public static MembersInjector<MainActivity> create(
            Provider<NetworkClient> orderManagerProvider,
            Provider<OrderService> orderServiceProvider,
            Provider<AccountService> sessionManagerProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<MapDataManager> mapDataManagerProvider) {
        return new MainActivityMembersInjector(
                orderManagerProvider,
                orderServiceProvider,
                sessionManagerProvider,
                locationManagerProvider,
                mapDataManagerProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fails before any provider is touched, so a null reference never causes partial
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() runs on every call; injecting one activity twice makes each provider
        // supply another value.
        instance.orderManager = orderManagerProvider.get();
        instance.orderService = orderServiceProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.locationManager = locationManagerProvider.get();
        instance.mapDataManager = mapDataManagerProvider.get();
    }
}
