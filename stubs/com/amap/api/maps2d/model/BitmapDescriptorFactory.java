/*
 * Part of the stand-in for the AMap 2D map SDK; see com.amap.api.maps2d.MapView.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
