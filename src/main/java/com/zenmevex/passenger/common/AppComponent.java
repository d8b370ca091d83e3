/*
 * Contract for the app-wide object graph: one accessor per repository or service, plus member
 * injection for the main activity. Some accessor names differ from their return types, for example
 * getOrderRepo returns NetworkClient and getAccountManager returns AccountService, so callers
 * should go by the type.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.car.CarRepo;
import com.zenmevex.passenger.repository.coupon.CouponRepo;
import com.zenmevex.passenger.repository.fare.FareRepo;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.owner.Owner;
import com.zenmevex.passenger.repository.pay.PayRepo;
import com.zenmevex.passenger.repository.recording.RecordingRepo;
import com.zenmevex.passenger.repository.settings.SettingsRepository;
import com.zenmevex.passenger.repository.store.Store;
import com.zenmevex.passenger.repository.trip.TripRepo;
import com.zenmevex.passenger.repository.user.UserRepository;
import com.zenmevex.utils.LocationHelper;

public interface AppComponent {

    /**
     * In AppComponentImpl this is also the source of the token that RetrofitClient attaches to
     * each request.
     */
    AccountService getAccountManager();

    /**
     * Returns the NetworkClient, which BasePresenterMembersInjector casts into the orderRepo
     * field.
     */
    NetworkClient getOrderRepo();

    LocationHelper getLocationHelper();

    TripRepo getTripRepo();

    CarRepo getCarRepo();

    InvoiceRepository getInvoiceRepo();

    CouponRepo getCouponRepo();

    PayRepo getPayRepo();

    OrderService getOrderService();

    MapDataManager getMapDataManager();

    RecordingRepo getRecordingRepo();

    LocationManager getLocationManager();

    UserRepository getUserRepo();

    AdRepository getAdRepo();

    LocationRepository getLocationRepo();

    SettingsRepository getSettingsRepo();

    FareRepo getFareRepo();

    Owner getOwner();

    Store getStore();

    /**
     * Fills MainActivity's injected fields from this graph.
     */
    void inject(MainActivity activity);
}
