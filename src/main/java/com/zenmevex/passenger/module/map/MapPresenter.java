package com.zenmevex.passenger.module.map;

import com.amap.api.maps.model.LatLng;
import com.orhanobut.logger.Logger;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.utils.LocationHelper;

/**
 * Keeps the map on the point LocationManager asks for. locationHelper is set by PresenterFactory
 * after the constructor has run.
 */
public class MapPresenter extends BasePresenter implements LifecycleListener {

    LocationHelper locationHelper;
    private final MapView view;
    private final LocationManager locationManager;
    private final AccountService accountService;
    private final AdRepository adRepository;
    private final NetworkClient networkClient;
    private final LocationRepository locationRepository;

    public MapPresenter(MapView view,
                        LocationManager locationManager,
                        AccountService accountService,
                        AdRepository adRepository,
                        NetworkClient networkClient,
                        LocationRepository locationRepository,
                        LocationHelper locationHelper) {
        this.view = view;
        this.locationManager = locationManager;
        this.accountService = accountService;
        this.adRepository = adRepository;
        this.networkClient = networkClient;
        this.locationRepository = locationRepository;
        this.locationHelper = locationHelper;
    }

    /**
     * Every point handed to LocationManager.moveTo while the map is shown moves its camera.
     */
    @Override
    public void onStart() {
        disposables.add(locationManager.cameraMoves()
                .subscribe(latLng -> view.moveCamera(latLng, true), Logger::d));
        locate();
    }

    /**
     * Centres on the device position when one is known; otherwise the camera stays where it is.
     */
    public void locate() {
        LatLng current = locationManager.getCurrentLatLng();
        if (current != null) {
            view.moveCamera(current, false);
        }
    }
}
