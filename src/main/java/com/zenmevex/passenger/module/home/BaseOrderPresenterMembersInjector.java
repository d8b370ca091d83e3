/*
 * Fills BaseOrderPresenter's three package-level fields from providers. injectMembers does
 * nothing, so only the static methods set the fields, each calling get() once at the moment it
 * runs. The names stand as they are: injectDataManager is the method that fills locationManager.
 */
package com.zenmevex.passenger.module.home;

import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseOrderPresenterMembersInjector implements MembersInjector<BaseOrderPresenter> {


    /**
     * Leaves every field unset; a caller relying on this alone gets null collaborators.
     */
    @Override
    public void injectMembers(BaseOrderPresenter instance) {
        // Do nothing.
    }

    public static void injectOrderManager(BaseOrderPresenter instance, Provider<NetworkClient> orderManagerProvider) {
        instance.orderManager = orderManagerProvider.get();
    }

    public static void injectOrderService(BaseOrderPresenter instance, Provider<OrderService> orderServiceProvider) {
        instance.orderService = orderServiceProvider.get();
    }

    public static void injectDataManager(BaseOrderPresenter instance, Provider<LocationManager> locationManagerProvider) {
        instance.locationManager = locationManagerProvider.get();
    }
}
