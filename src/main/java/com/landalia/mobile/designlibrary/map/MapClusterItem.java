package com.landalia.mobile.designlibrary.map;

import com.google.maps.android.clustering.ClusterItem;

/**
 * A marker shown on a {@link com.landalia.mobile.designlibrary.containers.LandaliaMapView}: its
 * position, title and snippet.
 */
public interface MapClusterItem extends ClusterItem {
}
