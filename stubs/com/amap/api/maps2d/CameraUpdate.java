/*
 * Part of the stand-in for the AMap 2D map SDK; see MapView.
 */
package com.amap.api.maps2d;

public class CameraUpdate {
}
