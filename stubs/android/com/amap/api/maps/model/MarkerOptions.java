package com.amap.api.maps.model;

/** Stand-in for AMap's MarkerOptions (map SDK: a renderer no registry serves). */
public final class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
