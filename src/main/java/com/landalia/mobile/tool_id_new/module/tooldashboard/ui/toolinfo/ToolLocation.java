package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.google.android.gms.maps.model.LatLng;

/**
 * Immutable location for the tool info screen. Its builder rejects null for every property, so
 * callers pass "" when the address or time is unknown.
 */
public abstract class ToolLocation {

    public abstract LatLng getLocation();

    public abstract String getTime();

    public abstract String getAddress();

    public static ToolLocation.Builder builder() {
        return new GeoLocationViewModel.Builder();
    }
    public abstract static class Builder {

        public abstract Builder setLocation(LatLng location);

        public abstract Builder setTime(String time);

        public abstract Builder setAddress(String address);


        public abstract ToolLocation build();
    }
}
