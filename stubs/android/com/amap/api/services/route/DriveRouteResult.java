package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's search SDK DriveRouteResult (route search is a map server no registry serves). */
public class DriveRouteResult {

    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private final List<DrivePath> paths = new ArrayList<>();

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
