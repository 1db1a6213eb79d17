/*
 * Part of the stand-in for the AMap location SDK; see LocationManagerProxy.
 */
package com.amap.api.location;

public class AMapLocException {

    public int getErrorCode() {
        return 0;
    }
}
