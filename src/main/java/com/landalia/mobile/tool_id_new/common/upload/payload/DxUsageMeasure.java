/*
 * Snapshot of one Dx tool status as a JSON object. The constructor copies counters and percentages
 * from a ToolDxStatus, converts its two date readings with DateUtils2.toIsoUtcString, and stamps
 * the build time. DxUsagePayload wraps one instance in its measures array.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;

import java.util.Calendar;
import java.util.Locale;

class DxUsageMeasure {
    @SerializedName("completedFastenings")
    long completedFastenings;

    @SerializedName("bleHardwareVersion")
    String bleHardwareVersion;

    @SerializedName("bleSoftwareVersion")
    String bleSoftwareVersion;

    @SerializedName("lastCleaningDate")
    String lastCleaningDate;

    @SerializedName("lastServiceDate")
    String lastServiceDate;

    @SerializedName("cleaningPercentage")
    long cleaningPercentage;

    @SerializedName("maintenancePercentage")
    long maintenancePercentage;

    @SerializedName("batteryStatus")
    long batteryStatus;


    @SerializedName("numOfFasteningSLC")
    long fasteningsSlc;

    @SerializedName("numOfFasteningTNRM")
    long fasteningsTnrm;

    @SerializedName("_time")
    String time;

    DxUsageMeasure(ToolDxStatus toolStatus) {
        completedFastenings = toolStatus.getTotalFastenings();
        bleHardwareVersion = toolStatus.getHwRevision();
        bleSoftwareVersion = toolStatus.getSwRevision();
        // Both dates go through the same converter as _time, so all three share one text format.
        lastCleaningDate = DateUtils2.toIsoUtcString(toolStatus.getTimeFromLastCleaning());
        lastServiceDate = DateUtils2.toIsoUtcString(toolStatus.getTimeFromLastService());
        cleaningPercentage = toolStatus.getCleaningUsage();
        maintenancePercentage = toolStatus.getMaintenanceUsage();
        batteryStatus =toolStatus.getBatteryStatus();
        fasteningsSlc = toolStatus.getLastCleaningFastenings();
        fasteningsTnrm = toolStatus.getLastMaintenanceFastenings();
        // Taken at construction, so it records when the payload was built rather than when the
        // tool was read.
        time = DateUtils2.toIsoUtcString(Calendar.getInstance(Locale.getDefault()).getTime());
    }
}
