/*
 * Part of the stand-in for the AMap 2D map SDK; see com.amap.api.maps2d.MapView.
 */
package com.amap.api.maps2d.model;

public class Marker {

    public void setPosition(LatLng position) {
    }

    public void showInfoWindow() {
    }
}
