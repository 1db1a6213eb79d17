/*
 * Stand-in for the AMap location SDK, which cannot be had here: it hands on the fixes of Android's
 * own LocationManager (the network provider, as the app asks for "lbs"), so that a location set on
 * the device, or in a test, reaches the app. Android's fixes name no place, so neither do these.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    private final LocationManager locationManager;
    private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<>();

    private LocationManagerProxy(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        LocationListener relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        listeners.put(listener, relay);
        Location last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last != null) {
            relay.onLocationChanged(last);
        }
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, Math.max(minTime, 0),
                minDistance, relay, Looper.getMainLooper());
    }

    public void setGpsEnable(boolean enable) {
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener relay = listeners.remove(listener);
        if (relay != null) {
            locationManager.removeUpdates(relay);
        }
    }

    public void destroy() {
        for (LocationListener relay : listeners.values()) {
            locationManager.removeUpdates(relay);
        }
        listeners.clear();
    }
}
