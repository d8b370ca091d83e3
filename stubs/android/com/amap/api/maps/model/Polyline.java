package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for AMap's Polyline (map SDK: a renderer no registry serves): the points it was given;
 * {@link #remove()} takes it off the map that made it.
 */
public final class Polyline {

    private final Collection<Polyline> map;
    private final List<LatLng> points;

    public Polyline(PolylineOptions options, Collection<Polyline> map) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.remove(this);
    }
}
