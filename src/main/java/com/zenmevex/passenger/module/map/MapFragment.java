/*
 * Draws what arrives through MapView: markers, one polyline per route with the camera fitted to
 * it, camera moves and zoom clamps, and single-line texts in the tip view. Injection runs in
 * onAttach, and the map and tip view are taken in onCreateView. The presenter is started on resume
 * and detached on pause, so MapView calls depend on the view already being created. Route methods
 * end in drawLine, while car, carpool, ad, error and status methods end in showTip.
 */
package com.zenmevex.passenger.module.map;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.DriverCarVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.view.admanager.AdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home map over the AMap stand-in: markers, routes as polylines, the camera; texts in tv_map_tip.
 */
public class MapFragment extends AuthFragment implements MapView {

    MapPresenter presenter;

    private AMap aMap;
    private TextView tvTip;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This has to complete before onResume, which calls presenter.onStart.
        MapComponentImpl.builder().mapModule(new MapModule(this))
                .commonComponent(Application.getComponent()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // aMap comes from the TextureMapView in the layout, and every marker, line and camera call
        // goes through it.
        aMap = ((TextureMapView) rootView.findViewById(R.id.fl_map_view)).getMap();
        tvTip = rootView.findViewById(R.id.tv_map_tip);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void moveCamera(LatLng latLng, boolean animate) {
        CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
        if (animate) {
            aMap.animateCamera(update);
        } else {
            aMap.moveCamera(update);
        }
    }

    @Override
    public void fitBounds(LatLngBounds.Builder builder) {
        // The second argument is the padding kept between the fitted bounds and the map's edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 80));
    }

    @Override
    public Marker addLocationMarker(LocationVO locationVo, boolean center) {
        // With center set, the camera jumps without animation before the marker is added. The
        // marker is returned so callers can read its position.
        LatLng latLng = new LatLng(locationVo.getLat(), locationVo.getLng());
        if (center) {
            moveCamera(latLng, false);
        }
        return aMap.addMarker(new MarkerOptions().position(latLng).title(locationVo.getTitle()));
    }

    @Override
    public void clearMarkers() {
        // Only the markers listed by getMapScreenMarkers are removed here. Polylines stay, and
        // hideRoute's clear() is what removes them.
        for (Marker marker : aMap.getMapScreenMarkers()) {
            marker.remove();
        }
    }

    @Override
    public void hideRoute() {
        // clear() removes everything drawn on the map, markers as well as lines.
        aMap.clear();
    }

    @Override
    public void showLocationMarker(LocationVO locationVo) {
        addLocationMarker(locationVo, true);
    }

    @Override
    public void showPickupRoute(LocationVO start, LocationVO end) {
        // The pickup, destination, trip and route variants all pass an empty path, so each draws a
        // straight two-point line between the ends.
        showPathPoints(start, end, new ArrayList<>());
    }

    @Override
    public void showDestinationRoute(LocationVO start, LocationVO end) {
        showPathPoints(start, end, new ArrayList<>());
    }

    @Override
    public void showTripLocations(LocationVO start, LocationVO end) {
        showPathPoints(start, end, new ArrayList<>());
    }

    @Override
    public void showRouteLocations(LocationVO startLocation, LocationVO destination) {
        showPathPoints(startLocation, destination, new ArrayList<>());
    }

    /**
     * Markers on the two ends, one line from start through the path to end, the camera on all.
     */
    @Override
    public void showPathPoints(LocationVO start, LocationVO end, List<LatLng> locationList) {
        clearMarkers();
        // The list is copied so the insertions below leave the caller's list unchanged. Example: a
        // path [a, b] becomes [start, a, b, end], four points in one polyline.
        List<LatLng> line = new ArrayList<>(locationList);
        // Both end markers are added with center false, so the camera moves only once, in
        // drawLine, to fit the whole line.
        line.add(0, addLocationMarker(start, false).getPosition());
        line.add(addLocationMarker(end, false).getPosition());
        drawLine(line);
    }

    @Override
    public void showRoute(DriveRouteResult route) {
        // Only the first path of the result is drawn, and a result with no paths makes get(0)
        // throw. The result's start and target positions are added at the two ends of that path's
        // points.
        List<LatLonPoint> points = new ArrayList<>(route.getPaths().get(0).getPolyline());
        points.add(0, route.getStartPos());
        points.add(route.getTargetPos());
        drawPoints(points);
    }

    @Override
    public void showCarRoute(DriveRouteResult route, CarVO carEntity) {
        showRoute(route);
        showCarDetail(carEntity);
    }

    @Override
    public void showDriverRouteResult(DriveRouteResult route, DriverCarVO driver) {
        showRoute(route);
        showTip(getString(R.string.on_going_come_over_tip));
    }

    @Override
    public void showDriverRoute(DriverCarVO driver, AllPasOrderInfoEntity order, List<LatLonPoint> locationList) {
        drawPoints(locationList);
        showTip(getString(R.string.on_going_come_over_tip));
    }

    @Override
    public void showDriverInfo(DriverCarVO driver, AllPasOrderInfoEntity order) {
        showTip(getString(R.string.home_map_driver_taken));
    }

    @Override
    public void showLocation(AMapLocation location) {
        moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), true);
    }

    @Override
    public void showCurrentLocation() {
        presenter.locate();
    }

    @Override
    public void startLocationUpdates() {
        presenter.locate();
    }

    @Override
    public void showZoomLevels(int minZoom, int maxZoom) {
        CameraPosition position = aMap.getCameraPosition();
        // Clamps the current zoom into the range minZoom to maxZoom and keeps the centre. Example:
        // zoom 19 with range 3 to 17 gives 17, while zoom 10 stays 10. If minZoom exceeds maxZoom,
        // minZoom wins.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position.target,
                Math.max(minZoom, Math.min(maxZoom, position.zoom))));
    }

    @Override
    public void setMapEnabled(boolean enable) {
        // The map view is looked up in rootView on each call rather than kept in a field.
        rootView.findViewById(R.id.fl_map_view).setEnabled(enable);
    }

    @Override
    public void showMapReady() {
        hideCarInfo();
    }

    @Override
    public void showCars(List<CarVO> results) {
        // The car count fills the string's format argument. showNoCar reuses this with an empty
        // list, which gives a count of 0.
        showTip(getString(R.string.home_map_cars, results.size()));
    }

    @Override
    public void showCar(CarVO carEntity) {
        showTip(getString(R.string.home_map_cars, 1));
    }

    @Override
    public void showCarDetail(CarVO carEntity) {
        showTip(getString(R.string.home_map_car_found));
    }

    @Override
    public void hideCarInfo() {
        // A null tip leaves the TextView showing empty text.
        showTip(null);
    }

    @Override
    public void showNoCar() {
        showCars(new ArrayList<>());
    }

    @Override
    public void showTip(String tip) {
        tvTip.setText(tip);
    }

    @Override
    public void showError(String msg) {
        showTip(msg);
    }

    @Override
    public void showLocationType(LocationVO.LocationVOType type) {
        // Any type other than DESTINATION, including null, shows the origin prompt.
        showTip(getString(type == LocationVO.LocationVOType.DESTINATION
                ? R.string.home_goods_pick_dest : R.string.home_goods_pick_origin));
    }

    @Override
    public void showOrigin(String str) {
        ((TextView) rootView.findViewById(R.id.tv_map_origin)).setText(str);
    }

    @Override
    public void showDestination(String str) {
        ((TextView) rootView.findViewById(R.id.tv_map_destination)).setText(str);
    }

    @Override
    public void showCarpoolOrder(CarpoolOrderVO carpoolOrderEntity) {
        showTip(getString(R.string.home_map_carpool, carpoolOrderEntity.getUuid()));
    }

    @Override
    public void showCarpoolStatus(CarpoolOrderVO carpoolOrderEntity) {
        showTip(getString(R.string.home_map_carpool, carpoolOrderEntity.getStatus()));
    }

    @Override
    public void showCarpoolDetail(CarpoolOrderVO carpoolOrderEntity) {
        // The create time is formatted as month-day and hour:minute on a 24-hour clock.
        showTip(getString(R.string.home_map_carpool, DateFormat.format("MM-dd HH:mm", carpoolOrderEntity.getCreateOn())));
    }

    @Override
    public void showAds(List<AdEntity> pictureMaps) {
        // Only the first ad's title is shown, and an empty list clears the tip.
        showTip(pictureMaps.isEmpty() ? null : pictureMaps.get(0).getTitle());
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    private void drawPoints(List<LatLonPoint> points) {
        // Converts the route service's LatLonPoint values into map LatLng values before handing
        // them to drawLine.
        List<LatLng> line = new ArrayList<>();
        for (LatLonPoint point : points) {
            line.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        drawLine(line);
    }

    private void drawLine(List<LatLng> line) {
        // Each call adds one more polyline and then fits the camera to every point of it, so every
        // route call also moves the camera.
        aMap.addPolyline(new PolylineOptions().addAll(line));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : line) {
            builder.include(point);
        }
        fitBounds(builder);
    }
}
