package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for AMap's AMapLocationClient (a device service no registry serves). The position is
 * Android's own last known location; the region codes come from the nearest city of a small
 * built-in table, in place of AMap's reverse-geocoding server.
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused", LocationManager.PASSIVE_PROVIDER};

    /**
     * name, address, latitude, longitude, adCode, cityCode
     */
    private static final String[][] CITIES = {
            {"厦门市", "福建省厦门市思明区", "24.4798", "118.0894", "350203", "0592"},
            {"北京市", "北京市东城区", "39.9042", "116.4074", "110101", "010"},
            {"上海市", "上海市黄浦区", "31.2304", "121.4737", "310101", "021"},
    };

    private final Context context;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Null when the device knows no location or location permission is missing.
     */
    public AMapLocation getLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null) {
                return geocode(location);
            }
        }
        return null;
    }

    private static AMapLocation geocode(Location location) {
        String[] nearest = CITIES[0];
        double best = Double.MAX_VALUE;
        for (String[] city : CITIES) {
            double dLat = location.getLatitude() - Double.parseDouble(city[2]);
            double dLng = location.getLongitude() - Double.parseDouble(city[3]);
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        AMapLocation result = new AMapLocation(location);
        result.setCity(nearest[0]);
        result.setAddress(nearest[1]);
        result.setAdCode(nearest[4]);
        result.setCityCode(nearest[5]);
        return result;
    }
}
