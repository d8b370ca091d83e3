/*
 * Keeps the map camera following LocationManager. While started, the presenter animates to each
 * point from cameraMoves(), and locate() jumps without animation to the current point when one is
 * known.
 */
package com.zenmevex.passenger.module.map;

import com.amap.api.maps.model.LatLng;
import com.orhanobut.logger.Logger;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.repository.location.LocationManager;

/**
 * Keeps the map on the point LocationManager asks for.
 */
public class MapPresenter extends BasePresenter implements LifecycleListener {

    private final MapView view;
    private final LocationManager locationManager;

    public MapPresenter(MapView view, LocationManager locationManager) {
        this.view = view;
        this.locationManager = locationManager;
    }

    @Override
    public void onStart() {
        // Errors on this stream are only logged. The subscription sits in the inherited
        // disposables with the presenter's other work.
        disposables.add(locationManager.cameraMoves()
                .subscribe(latLng -> view.moveCamera(latLng, true), Logger::d));
        locate();
    }

    public void locate() {
        LatLng current = locationManager.getCurrentLatLng();
        // A null current position leaves the camera where it is.
        if (current != null) {
            view.moveCamera(current, false);
        }
    }
}
