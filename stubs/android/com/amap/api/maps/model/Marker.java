package com.amap.api.maps.model;

import java.util.Collection;

/**
 * Stand-in for AMap's Marker (map SDK: a renderer no registry serves): it only remembers its
 * position and title, and {@link #remove()} takes it off the map that made it.
 */
public final class Marker {

    private final Collection<Marker> map;
    private LatLng position;
    private String title;

    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void remove() {
        map.remove(this);
    }
}
