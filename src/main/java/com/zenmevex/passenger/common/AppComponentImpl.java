/*
 * Builds the whole object graph once from an application context and returns the same instances on
 * every accessor call. One RetrofitClient is shared by the account, order, invoice, user, ad and
 * config repositories, and its token supplier reads back from the account service, so the two
 * depend on each other. Repositories that need a context or another repository are created in the
 * constructor in dependency order; the rest come from field initializers, which run before the
 * constructor body.
 */
package com.zenmevex.passenger.common;

import android.content.Context;

import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.home.MainActivityMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.car.CarRepo;
import com.zenmevex.passenger.repository.config.ConfigRepository;
import com.zenmevex.passenger.repository.coupon.CouponRepo;
import com.zenmevex.passenger.repository.fare.FareRepo;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.network.PassengerApi;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.owner.Owner;
import com.zenmevex.passenger.repository.pay.PayRepo;
import com.zenmevex.passenger.repository.recording.RecordingRepo;
import com.zenmevex.passenger.repository.settings.SettingsRepository;
import com.zenmevex.passenger.repository.store.Store;
import com.zenmevex.passenger.repository.trip.TripRepo;
import com.zenmevex.passenger.repository.user.UserRepository;
import com.zenmevex.utils.LocationHelper;

/** Holds one instance of each repository. */
public final class AppComponentImpl implements AppComponent {

    /**
     * The token supplier is a method reference on this, so accountService is only read when a
     * request runs, after the constructor has assigned it; the base URL is likewise re-read on
     * each get().
     */
    private final RetrofitClient<PassengerApi> api = new RetrofitClient<>(PassengerApi.class, UrlConfig::getBaseUrl, this::currentToken);
    private final AccountService accountService;
    private final LocationHelper locationHelper;
    private final LocationRepository locationRepository;
    private final LocationManager locationManager;
    private final NetworkClient networkClient;
    /**
     * Field initializers run before the constructor body, so these can use api but not any field
     * the constructor assigns.
     */
    private final OrderService orderService = new OrderService(api);
    private final InvoiceRepository invoiceRepository = new InvoiceRepository(api);
    private final UserRepository userRepository = new UserRepository(api);
    private final AdRepository adRepository = new AdRepository(api);
    private final SettingsRepository settingsRepository;
    private final ConfigRepository configRepository;
    private final TripRepo tripRepo = new TripRepo();
    private final CarRepo carRepo = new CarRepo();
    private final CouponRepo couponRepo = new CouponRepo();
    private final PayRepo payRepo = new PayRepo();
    private final FareRepo fareRepo = new FareRepo();
    private final MapDataManager mapDataManager = new MapDataManager();
    private final RecordingRepo recordingRepo = new RecordingRepo();
    private final Owner owner = new Owner();
    private final Store store = new Store();

    public AppComponentImpl(Context context) {
        // Every dependency receives the application context rather than the caller's, so an
        // activity passed in is not retained through these arguments.
        Context app = context.getApplicationContext();
        // Created first because NetworkClient and SettingsRepository take it and the api token
        // supplier reads it.
        accountService = new AccountService(app, api);
        locationHelper = new LocationHelper(app);
        // Must exist before LocationManager and NetworkClient, which both receive it.
        locationRepository = new LocationRepository(app);
        locationManager = new LocationManager(app, locationRepository);
        networkClient = new NetworkClient(accountService, locationRepository);
        settingsRepository = new SettingsRepository(accountService);
        // Comes after locationHelper, which it takes.
        configRepository = new ConfigRepository(api, locationHelper);
    }

    /**
     * Called by the RetrofitClient interceptor on every request; a null token means no header is
     * sent.
     */
    private String currentToken() {
        return accountService.getToken();
    }

    /**
     * Not part of AppComponent; reachable only through the concrete type, which Application keeps.
     */
    public RetrofitClient<PassengerApi> getApi() { return api; }

    /**
     * Also only on the concrete type; Application uses it to start loading config at startup.
     */
    public ConfigRepository getConfigRepo() { return configRepository; }

    @Override public AccountService getAccountManager() { return accountService; }

    /**
     * Returns the NetworkClient under this accessor name.
     */
    @Override public NetworkClient getOrderRepo() { return networkClient; }

    @Override public LocationHelper getLocationHelper() { return locationHelper; }

    @Override public TripRepo getTripRepo() { return tripRepo; }

    @Override public CarRepo getCarRepo() { return carRepo; }

    @Override public InvoiceRepository getInvoiceRepo() { return invoiceRepository; }

    @Override public CouponRepo getCouponRepo() { return couponRepo; }

    @Override public PayRepo getPayRepo() { return payRepo; }

    @Override public OrderService getOrderService() { return orderService; }

    @Override public MapDataManager getMapDataManager() { return mapDataManager; }

    @Override public RecordingRepo getRecordingRepo() { return recordingRepo; }

    @Override public LocationManager getLocationManager() { return locationManager; }

    @Override public UserRepository getUserRepo() { return userRepository; }

    @Override public AdRepository getAdRepo() { return adRepository; }

    @Override public LocationRepository getLocationRepo() { return locationRepository; }

    @Override public SettingsRepository getSettingsRepo() { return settingsRepository; }

    @Override public FareRepo getFareRepo() { return fareRepo; }

    @Override public Owner getOwner() { return owner; }

    @Override public Store getStore() { return store; }

    /**
     * Each provider lambda returns the instance already built, so injection shares the graph's
     * single instances instead of creating new objects.
     */
    @Override public void inject(MainActivity activity) {
        MainActivityMembersInjector.create(() -> networkClient, () -> orderService, () -> accountService,
                () -> locationManager, () -> mapDataManager).injectMembers(activity);
    }
}
