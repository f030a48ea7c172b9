package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

/**
 * Immutable location for the tool info screen. AutoValue rejects null for every property, so
 * callers pass "" when the address or time is unknown.
 */
@AutoValue
public abstract class ToolLocation {

    public abstract LatLng getLocation();

    public abstract String getTime();

    public abstract String getAddress();

    public static ToolLocation.Builder builder() {
        return new AutoValue_ToolLocation.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setLocation(LatLng location);

        public abstract Builder setTime(String time);

        public abstract Builder setAddress(String address);


        public abstract ToolLocation build();
    }
}
