package com.landalia.mobile.designlibrary.map;

/**
 * Told when the map of a LandaliaMapView is ready, to move it to the location it shows.
 */
public interface MapReadyListener {
    void moveMapToLocation();
}
