package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for AMap's AMapLocationClient (a device service no registry serves): Android's last known location, coded
 * with the nearest city of a small table in place of AMap's reverse-geocoding server.
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused", LocationManager.PASSIVE_PROVIDER};

    /** latitude, longitude, adCode, cityCode */
    private static final String[][] CITIES = {{"24.4798", "118.0894", "350203", "0592"},
            {"39.9042", "116.4074", "110101", "010"}, {"31.2304", "121.4737", "310101", "021"}};

    private final Context context;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public AMapLocation getLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null) {
                String[] nearest = CITIES[0];
                double best = Double.MAX_VALUE;
                for (String[] city : CITIES) {
                    // Squared degree differences, not true distance, and any fix, however far off,
                    // still takes one of these three cities' codes, where AMap reports the actual
                    // district.
                    double distance = Math.pow(location.getLatitude() - Double.parseDouble(city[0]), 2)
                            + Math.pow(location.getLongitude() - Double.parseDouble(city[1]), 2);
                    if (distance < best) {
                        best = distance;
                        nearest = city;
                    }
                }
                AMapLocation result = new AMapLocation(location);
                result.adCode = nearest[2];
                result.cityCode = nearest[3];
                return result;
            }
        }
        return null;
    }
}
