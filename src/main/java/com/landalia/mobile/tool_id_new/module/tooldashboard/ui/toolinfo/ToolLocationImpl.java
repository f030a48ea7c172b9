/*
 * Adapts a coordinate with an optional time and address to the map library's MapClusterItem. The
 * time is used as the marker title and the address as the snippet.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.google.android.gms.maps.model.LatLng;
import com.landalia.mobile.designlibrary.map.MapClusterItem;

public class ToolLocationImpl implements MapClusterItem {

    private LatLng location;
    private String time;
    private String address;

    /**
     * Leaves time and address null, so the title and snippet are both "".
     */
    public ToolLocationImpl(double lat, double lng) {
        location = new LatLng(lat, lng);
    }

    public ToolLocationImpl(double lat, double lng, String time, String address) {
        location = new LatLng(lat, lng);
        this.time = time;
        this.address = address;
    }

    @Override
    public LatLng getPosition() {
        return location;
    }

    @Override
    public String getTitle() {
        return time == null ? "" : time;
    }

    @Override
    public String getSnippet() {
        return address == null ? "" : address;
    }
}
