package com.amap.api.maps.model;

import java.util.Collection;

/** Stand-in for AMap's Marker (map SDK: a renderer no registry serves); remove() takes it off the map that made it. */
public final class Marker {

    private final Collection<Marker> map;
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        map.remove(this);
    }
}
