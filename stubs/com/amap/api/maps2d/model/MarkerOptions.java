/*
 * Part of the stand-in for the AMap 2D map SDK; see com.amap.api.maps2d.MapView.
 */
package com.amap.api.maps2d.model;

public class MarkerOptions {

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
