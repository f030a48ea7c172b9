/*
 * Wraps one location fix in the geolocation envelope and sends it under the gateway id. That id
 * fills sensorAlternateId, the measure's gatewayidentifier and the topic.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GeolocationPayload implements UploadPayload {
    @SerializedName("capabilityAlternateId")
    private final String capabilityId;

    @SerializedName("measures")
    private GeolocationMeasure[] measures;

    @SerializedName("sensorAlternateId")
    private String sensorId;

    public GeolocationPayload(Location location, String gateway) {
        this.capabilityId = "geolocation";
        // No null check here; MeasureReporter.reportLocation rejects a null location or id before
        // building this.
        measures = new GeolocationMeasure[] {new GeolocationMeasure(location, gateway)};
        sensorId = gateway;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String getUploadPath() {
        return "measures/"+sensorId;
    }
}
