package com.amap.api.maps.model;

/** Stand-in for AMap's PolylineOptions, how a route is drawn (map SDK: a renderer no registry serves). */
public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }
}
