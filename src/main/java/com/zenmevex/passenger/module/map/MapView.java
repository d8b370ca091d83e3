/*
 * Lists the operations the map screen offers: showing cars, drivers, routes, locations, carpool
 * orders, ads, loading state and errors, and controlling the camera and map interaction. Route,
 * location and camera types come from the AMap SDK, while trip endpoints use the app's LocationVO
 * and the car and order value objects. MapViewProvider hands the MapModule's instance of this
 * interface to the presenter factory.
 */
package com.zenmevex.passenger.module.map;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.DriverCarVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.view.admanager.AdEntity;

import java.util.List;

public interface MapView extends BaseView<Object> {

    void showMapReady();

    void showCars(List<CarVO> results);

    void showCar(CarVO carEntity);

    void showCarDetail(CarVO carEntity);

    void showDriverInfo(DriverCarVO driver, AllPasOrderInfoEntity order);

    /**
     * Route methods come in two forms: this one and showCarRoute/showRoute take an AMap
     * DriveRouteResult, while showDriverRoute and showPathPoints take lists of points.
     */
    void showDriverRouteResult(com.amap.api.services.route.DriveRouteResult route, DriverCarVO driver);

    void showCarRoute(com.amap.api.services.route.DriveRouteResult route, CarVO carEntity);

    void showLocation(com.amap.api.location.AMapLocation location);

    void hideRoute();

    void showDriverRoute(DriverCarVO driver, AllPasOrderInfoEntity order, List<com.amap.api.services.core.LatLonPoint> locationList);

    void showPickupRoute(LocationVO start, LocationVO end);

    void showDestinationRoute(LocationVO start, LocationVO end);

    void showNoCar();

    void showTip(String tip);

    void showRoute(com.amap.api.services.route.DriveRouteResult route);

    void showCurrentLocation();

    void moveCamera(com.amap.api.maps.model.LatLng latLng, boolean animate);

    void showZoomLevels(int minZoom, int maxZoom);

    void startLocationUpdates();

    void setMapEnabled(boolean enable);

    void showCarpoolOrder(CarpoolOrderVO carpoolOrderEntity);

    void showAds(List<AdEntity> pictureMaps);

    void setLoading(boolean isLoading);

    void showPathPoints(LocationVO start, LocationVO end, List<com.amap.api.maps.model.LatLng> locationList);

    void clearMarkers();

    void showLoading();

    void hideLoading();

    void showOrigin(String str);

    void showDestination(String str);

    void showTripLocations(LocationVO start, LocationVO end);

    void showLocationType(LocationVO.LocationVOType type);

    void showCarpoolStatus(CarpoolOrderVO carpoolOrderEntity);

    void showCarpoolDetail(CarpoolOrderVO carpoolOrderEntity);

    void showLocationMarker(LocationVO locationVo);

    void showRouteLocations(LocationVO startLocation, LocationVO destination);

    void hideCarInfo();

    void showError(String msg);

    /**
     * Receives the LatLngBounds.Builder itself rather than finished bounds, so the implementation
     * decides when to build it.
     */
    void fitBounds(com.amap.api.maps.model.LatLngBounds.Builder builder);

    /**
     * The only method here that returns a value: the AMap Marker added for locationVo, which the
     * caller can keep.
     */
    com.amap.api.maps.model.Marker addLocationMarker(LocationVO locationVo, boolean center);
}
