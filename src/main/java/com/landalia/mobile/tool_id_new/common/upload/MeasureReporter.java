/*
 * Turns tool status, location, raw measure and activity reports into JSON messages and publishes
 * them through the one MqttSession given at construction. Each report method checks its input,
 * builds the matching UploadPayload, and passes that payload's upload path and JSON to publish.
 * reportMeasure skips the payload step and publishes the caller's string as is. flush disconnects
 * the shared session.
 */
package com.landalia.mobile.tool_id_new.common.upload;

import android.location.Location;

import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.common.upload.payload.ActivityRecord;
import com.landalia.mobile.tool_id_new.common.upload.payload.BxUsagePayload;
import com.landalia.mobile.tool_id_new.common.upload.payload.DxActivityPayload;
import com.landalia.mobile.tool_id_new.common.upload.payload.DxUsagePayload;
import com.landalia.mobile.tool_id_new.common.upload.payload.GeolocationPayload;
import com.landalia.mobile.tool_id_new.common.upload.payload.UploadPayload;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class MeasureReporter implements ReportApi {

    /**
     * Shared by every report method and by flush; the constructor rejects null, so the methods
     * never check it.
     */
    private MqttSession transmitter;

    public MeasureReporter(MqttSession transmitter) {
        if (transmitter == null) {
            throw new IllegalArgumentException();
        }
        this.transmitter = transmitter;
    }

    @Override
    public void reportUsage(AbstractToolStatus toolStatus) {
        // Unlike the other report methods, bad input here is dropped silently rather than thrown:
        // a null status, or one whose tool id StringUtils.isNotBlank rejects, produces no publish.
        if (toolStatus == null || !StringUtils.isNotBlank(toolStatus.getToolId())) {
            return;
        }

        // Only the Dx and Bx status subtypes are handled; any other AbstractToolStatus subclass
        // falls through both branches and nothing is sent.
        if (toolStatus instanceof ToolDxStatus) {
            DxUsagePayload usagePayload = new DxUsagePayload((ToolDxStatus) toolStatus);
            transmitter.publish(usagePayload.getUploadPath(), usagePayload.toJson());

        } else if (toolStatus instanceof ToolBxStatus) {
            BxUsagePayload usagePayload = new BxUsagePayload((ToolBxStatus)toolStatus);
            transmitter.publish(usagePayload.getUploadPath(), usagePayload.toJson());
        }
    }

    @Override
    public void reportLocation(Location location, String sensorId) {
        if (location == null || sensorId == null) {
            throw new IllegalArgumentException();
        }

        GeolocationPayload geolocationPayload = new GeolocationPayload(location, sensorId);
        transmitter.publish(geolocationPayload.getUploadPath(), geolocationPayload.toJson());
    }

    @Override
    public void flush() {
        // Only disconnects the session; this class holds no queue of its own, so there is nothing
        // here to drain first.
        transmitter.disconnect();
    }

    @Override
    public void reportMeasure(String measure, String gateway) {
        if (!StringUtils.isNotBlank(measure) || !StringUtils.isNotBlank(gateway)) {
            throw new IllegalArgumentException();
        }

        // Uses the same topic pattern as the payload classes, so with gateway "gw1" the measure
        // string goes to "measures/gw1" unchanged.
        transmitter.publish("measures/"+gateway, measure);
    }

    @Override
    public void reportActivity(ActivityRecord record) {
        if (record == null) {
            throw new IllegalArgumentException();
        }

        UploadPayload uploadPayload = null;
        // Only activity type "dxactivity" maps to a payload; any other type leaves uploadPayload
        // null, and the check below skips publishing.
        switch (record.getActivityType()) {
            case "dxactivity":
                uploadPayload = new DxActivityPayload(record);
                break;
        }

        if (uploadPayload != null) {
            transmitter.publish(uploadPayload.getUploadPath(), uploadPayload.toJson());
        }
    }
}
