package com.amap.api.maps.model;

import java.util.Collection;

/** Stand-in for AMap's Marker (map SDK: a renderer no registry serves); remove() takes it off the map that made it. */
public final class Marker {

    private final Collection<Marker> map;
    private final LatLng position;

    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}
