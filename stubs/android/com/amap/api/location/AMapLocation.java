package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap's location SDK AMapLocation (a device service no registry serves). */
public class AMapLocation extends Location {

    String adCode;
    String cityCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
