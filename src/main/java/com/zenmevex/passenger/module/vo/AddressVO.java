/*
 * Holds a picked place as a Serializable value, so it can travel in an Intent or Bundle. Its
 * title, full address, latitude, longitude and city code are set once by the constructor and only
 * read after that.
 */
package com.zenmevex.passenger.module.vo;

import java.io.Serializable;

public class AddressVO implements Serializable {

    private String title;
    private String address;
    private double lat;
    private double lng;
    private String cityCode;

    public AddressVO(String title, String address, double lat, double lng, String cityCode) {
        this.title = title;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.cityCode = cityCode;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCityCode() {
        return cityCode;
    }
}
