/*
 * Copies one Android Location into JSON fields, along with a fixed origin, the gateway id and the
 * build time; GeolocationPayload wraps one instance.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;

import java.util.Calendar;
import java.util.Locale;

class GeolocationMeasure {
    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    @SerializedName("elevation")
    double elevation;

    @SerializedName("accuracy")
    double accuracy;

    @SerializedName("origin")
    String origin;

    @SerializedName("gatewayidentifier")
    String gatewayIdentifier;

    @SerializedName("_time")
    String time;

    GeolocationMeasure(Location location, String sensorId) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Android returns 0.0 when the fix has no altitude or accuracy, so a fix without them
        // sends 0.0 in those fields.
        elevation = location.getAltitude();
        accuracy = location.getAccuracy();
        origin = "fused";
        // Receives the same id that GeolocationPayload uses for sensorAlternateId and the topic.
        gatewayIdentifier = sensorId;
        time = DateUtils2.toIsoUtcString(Calendar.getInstance(Locale.getDefault()).getTime());
    }
}
