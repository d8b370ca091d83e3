/*
 * Holds a title with latitude and longitude, fixed at construction. The nested enum names the two
 * roles a location can take: origin or destination.
 */
package com.zenmevex.passenger.module.vo;

public class LocationVO {

    public enum LocationVOType {
        ORIGIN, DESTINATION
    }

    private String title;
    private double lat;
    private double lng;

    public LocationVO(String title, double lat, double lng) {
        this.title = title;
        this.lat = lat;
        this.lng = lng;
    }

    public String getTitle() {
        return title;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
