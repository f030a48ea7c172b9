/*
 * Reporting operations that MeasureReporter implements by publishing on an MqttSession; flush
 * disconnects that session.
 */
package com.landalia.mobile.tool_id_new.common.upload;

import android.location.Location;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.upload.payload.ActivityRecord;

public interface ReportApi {
    void flush();

    void reportUsage(AbstractToolStatus toolStatus);

    void reportLocation(Location location, String sensorId);

    void reportMeasure(String measure, String gateway);

    void reportActivity(ActivityRecord activities);
}
