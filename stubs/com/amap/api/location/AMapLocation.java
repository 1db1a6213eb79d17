/*
 * Part of the stand-in for the AMap location SDK; see LocationManagerProxy. A fix of Android's own
 * location service, which names no place.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    AMapLocation(Location location) {
        super(location);
    }

    public AMapLocException getAMapException() {
        return new AMapLocException();
    }

    public String getPoiName() {
        return null;
    }
}
