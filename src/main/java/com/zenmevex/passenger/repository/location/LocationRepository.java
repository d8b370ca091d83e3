/*
 * Creates the AMap location client lazily on the first getLocation call, under the object lock so
 * only one client is built. It returns the client's last known location, which callers check for
 * null.
 */
package com.zenmevex.passenger.repository.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

public class LocationRepository {

    private final Context context;
    private AMapLocationClient client;

    public LocationRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized AMapLocation getLocation() {
        if (client == null) {
            client = new AMapLocationClient(context);
        }
        return client.getLastKnownLocation();
    }
}
