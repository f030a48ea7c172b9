/*
 * Snapshot of one Bx tool status as a JSON object. The constructor copies each reading from a
 * ToolBxStatus into fields whose @SerializedName keys Gson writes, and stamps the build time.
 * BxUsagePayload wraps one instance in its measures array.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

class BxUsageMeasure {
    BxUsageMeasure(ToolBxStatus toolStatus) {
        completedFastenings = toolStatus.getTotalFastenings();
        bleHardwareVersion = toolStatus.getHwRevision();
        bleSoftwareVersion = toolStatus.getSwRevision();
        batteryVoltage = toolStatus.getBatteryVoltage();
        // Sent as lowercase hex text with no prefix; for example, a battery type of 26 becomes
        // "1a".
        batteryType = Long.toHexString(toolStatus.getBatteryType());
        batteryStatus = toolStatus.getBatteryPercent();
        settingsLeft = toolStatus.getEstimatedUsage();
        activeError = String.valueOf(toolStatus.getActiveErrors());
        // Stored as a whole number; longValue drops any fractional part of the reading.
        temperatureMotor = toolStatus.getTemperatureMotor().longValue();
        lastServiceFastenings = toolStatus.getLastServiceFastenings();
        // The timestamp is the moment this object is built, not when the tool took the readings;
        // the locale does not change the instant.
        time = DateUtils2.toIsoUtcString(Calendar.getInstance(Locale.getDefault()).getTime());
    }

    @SerializedName("completedFastenings")
    long completedFastenings;

    @SerializedName("bleHardwareVersion")
    String bleHardwareVersion;

    @SerializedName("bleSoftwareVersion")
    String bleSoftwareVersion;

    @SerializedName("batteryVoltage")
    BigDecimal batteryVoltage;

    @SerializedName("batteryType")
    String batteryType;

    @SerializedName("batteryStatus")
    int batteryStatus;

    @SerializedName("settingsLeft")
    long settingsLeft;

    @SerializedName("activeError")
    String activeError;

    @SerializedName("temperatureMotor")
    long temperatureMotor;

    @SerializedName("lastServiceFastenings")
    long lastServiceFastenings;

    @SerializedName("_time")
    String time;
}
