package com.zenmevex.passenger.module.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home map. The AMap view is built in code and lives in fl_map_view; routes are polylines on
 * it. The text views around it carry the tips, the trip's two addresses, the car/order card and
 * the first ad.
 */
public class MapFragment extends AuthFragment implements MapView {

    private static final int BOUNDS_PADDING = 80;

    /**
     * Set by MapFragmentMembersInjector in onAttach.
     */
    MapPresenter presenter;

    private TextureMapView mapView;
    private AMap aMap;
    private TextView tvTip;
    private TextView tvOrigin;
    private TextView tvDestination;
    private TextView tvCard;
    private TextView tvAd;
    private View pbLoading;
    private final List<Marker> markers = new ArrayList<>();

    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MapComponentImpl.builder()
                .mapModule(new MapModule(this))
                .commonComponent(Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = new TextureMapView(getContext());
        ((ViewGroup) rootView.findViewById(R.id.fl_map_view)).addView(mapView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        tvTip = rootView.findViewById(R.id.tv_map_tip);
        tvOrigin = rootView.findViewById(R.id.tv_map_origin);
        tvDestination = rootView.findViewById(R.id.tv_map_destination);
        tvCard = rootView.findViewById(R.id.tv_map_card);
        tvAd = rootView.findViewById(R.id.tv_map_ad);
        pbLoading = rootView.findViewById(R.id.pb_map_loading);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        markers.clear();
        super.onDestroyView();
    }

    @Override
    public void moveCamera(LatLng latLng, boolean animate) {
        if (animate) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    @Override
    public void fitBounds(LatLngBounds.Builder builder) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), BOUNDS_PADDING));
    }

    @Override
    public Marker addLocationMarker(LocationVO locationVo, boolean center) {
        LatLng latLng = latLngOf(locationVo);
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(locationVo.getTitle()));
        markers.add(marker);
        if (center) {
            moveCamera(latLng, false);
        }
        return marker;
    }

    @Override
    public void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    @Override
    public void hideRoute() {
        aMap.clear();
        markers.clear();
    }

    @Override
    public void showLocationMarker(LocationVO locationVo) {
        addLocationMarker(locationVo, true);
    }

    @Override
    public void showPickupRoute(LocationVO start, LocationVO end) {
        showPair(start, end, null);
    }

    @Override
    public void showDestinationRoute(LocationVO start, LocationVO end) {
        showPair(start, end, null);
    }

    @Override
    public void showTripLocations(LocationVO start, LocationVO end) {
        showPair(start, end, null);
    }

    @Override
    public void showRouteLocations(LocationVO startLocation, LocationVO destination) {
        showPair(startLocation, destination, null);
    }

    @Override
    public void showPathPoints(LocationVO start, LocationVO end, List<LatLng> locationList) {
        showPair(start, end, locationList);
    }

    @Override
    public void showRoute(DriveRouteResult route) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(route.getStartPos());
        List<DrivePath> paths = route.getPaths();
        if (paths != null && !paths.isEmpty() && paths.get(0).getPolyline() != null) {
            points.addAll(paths.get(0).getPolyline());
        }
        points.add(route.getTargetPos());
        drawRoute(points);
    }

    @Override
    public void showCarRoute(DriveRouteResult route, CarVO carEntity) {
        showRoute(route);
        showCarDetail(carEntity);
    }

    @Override
    public void showDriverRouteResult(DriveRouteResult route, DriverCarVO driver) {
        showRoute(route);
        showCard(getString(R.string.home_map_driver_coming));
    }

    @Override
    public void showDriverRoute(DriverCarVO driver, AllPasOrderInfoEntity order, List<LatLonPoint> locationList) {
        drawRoute(locationList);
        showCard(getString(R.string.home_map_driver_coming));
    }

    @Override
    public void showDriverInfo(DriverCarVO driver, AllPasOrderInfoEntity order) {
        showCard(getString(R.string.home_map_driver_taken));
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
        showTip(getString(R.string.home_map_locating));
        presenter.locate();
    }

    @Override
    public void showZoomLevels(int minZoom, int maxZoom) {
        CameraPosition position = aMap.getCameraPosition();
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position.target, zoom));
    }

    @Override
    public void setMapEnabled(boolean enable) {
        mapView.setEnabled(enable);
    }

    @Override
    public void showMapReady() {
        tvTip.setVisibility(View.GONE);
        setLoading(false);
    }

    @Override
    public void showCars(List<CarVO> results) {
        if (results.isEmpty()) {
            showNoCar();
        } else {
            showTip(getString(R.string.home_map_cars, results.size()));
        }
    }

    @Override
    public void showCar(CarVO carEntity) {
        showTip(getString(R.string.home_map_cars, 1));
    }

    @Override
    public void showCarDetail(CarVO carEntity) {
        showCard(getString(R.string.home_map_car_found));
    }

    @Override
    public void hideCarInfo() {
        tvCard.setVisibility(View.GONE);
    }

    @Override
    public void showNoCar() {
        showTip(getString(R.string.home_map_no_car));
    }

    @Override
    public void showTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLocationType(LocationVO.LocationVOType type) {
        showTip(getString(type == LocationVO.LocationVOType.DESTINATION
                ? R.string.home_map_pick_destination : R.string.home_map_pick_origin));
    }

    @Override
    public void showOrigin(String str) {
        tvOrigin.setText(str);
        tvOrigin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDestination(String str) {
        tvDestination.setText(str);
        tvDestination.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCarpoolOrder(CarpoolOrderVO carpoolOrderEntity) {
        showCard(getString(R.string.home_map_carpool_order, carpoolOrderEntity.getUuid()));
    }

    @Override
    public void showCarpoolStatus(CarpoolOrderVO carpoolOrderEntity) {
        showCard(getString(R.string.home_map_carpool_status, carpoolOrderEntity.getStatus()));
    }

    @Override
    public void showCarpoolDetail(CarpoolOrderVO carpoolOrderEntity) {
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(carpoolOrderEntity.getCreateOn());
        showCard(getString(R.string.home_map_carpool_time, time));
    }

    @Override
    public void showAds(List<AdEntity> pictureMaps) {
        if (pictureMaps.isEmpty()) {
            tvAd.setVisibility(View.GONE);
        } else {
            tvAd.setText(pictureMaps.get(0).getTitle());
            tvAd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    private void showCard(String text) {
        tvCard.setText(text);
        tvCard.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the markers with the two ends, draws the path between and fits the camera to all.
     */
    private void showPair(LocationVO start, LocationVO end, List<LatLng> path) {
        clearMarkers();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        addLocationMarker(start, false);
        addLocationMarker(end, false);
        builder.include(latLngOf(start));
        builder.include(latLngOf(end));
        if (path != null && !path.isEmpty()) {
            aMap.addPolyline(new PolylineOptions().addAll(path));
            for (LatLng point : path) {
                builder.include(point);
            }
        }
        fitBounds(builder);
    }

    /**
     * Draws the points as one polyline and fits the camera to them.
     */
    private void drawRoute(List<LatLonPoint> points) {
        if (points.isEmpty()) {
            return;
        }
        List<LatLng> line = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLonPoint point : points) {
            LatLng latLng = latLngOf(point);
            line.add(latLng);
            builder.include(latLng);
        }
        aMap.addPolyline(new PolylineOptions().addAll(line));
        fitBounds(builder);
    }

    private static LatLng latLngOf(LocationVO vo) {
        return new LatLng(vo.getLat(), vo.getLng());
    }

    private static LatLng latLngOf(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
