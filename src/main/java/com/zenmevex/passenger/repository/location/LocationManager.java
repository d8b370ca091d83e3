/*
 * Holds the home map's shared location state: a stream of requested camera targets, the chosen
 * origin and destination addresses, and the current position taken from LocationRepository's last
 * fix. moveTo feeds the cameraMoves subscribers. Origin and destination live only in memory, and
 * clear resets both to null.
 */
package com.zenmevex.passenger.repository.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.module.vo.AddressVO;

import rx.Observable;
import rx.subjects.PublishSubject;

public class LocationManager {

    private final Context context;
    private final LocationRepository locationRepository;
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the moves posted after it
     * subscribed.
     */
    private final PublishSubject<LatLng> cameraMoves = PublishSubject.create();
    private AddressVO origin;
    private AddressVO destination;

    public LocationManager(Context context, LocationRepository locationRepository) {
        // Keeping the application context avoids holding on to an Activity that may be passed in.
        this.context = context.getApplicationContext();
        this.locationRepository = locationRepository;
    }

    public boolean isEnabled() {
        android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns true if either the GPS or the network provider is on; with both off it returns
        // false.
        return system.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || system.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    public void moveTo(LatLng latLng) {
        cameraMoves.onNext(latLng);
    }

    public Observable<LatLng> cameraMoves() {
        return cameraMoves.asObservable();
    }

    public LatLng getCurrentLatLng() {
        AMapLocation location = locationRepository.getLocation();
        // With no fix yet, the result is null rather than a zero coordinate.
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public AddressVO getOrigin() {
        return origin;
    }

    public void setOrigin(AddressVO origin) {
        this.origin = origin;
    }

    public AddressVO getDestination() {
        return destination;
    }

    public void setDestination(AddressVO destination) {
        this.destination = destination;
    }

    public void clear() {
        origin = null;
        destination = null;
    }
}
