package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location SDK AMapLocation (a device service no registry serves): an Android
 * Location plus the region codes AMap's reverse geocoding adds.
 */
public class AMapLocation extends Location {

    private String adCode;
    private String cityCode;
    private String city;
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
