package com.landalia.mobile.designlibrary.map;

/**
 * Told when the map of a LandaliaMapView is ready to use.
 */
public interface MapCallback {
    void onMapReady();
}
