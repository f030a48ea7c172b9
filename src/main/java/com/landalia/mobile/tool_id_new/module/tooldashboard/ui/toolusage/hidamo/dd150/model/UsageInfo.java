/*
 * Assembles a tool's usage record from a map of device markers: a serial number, a material
 * number, and two ToolUsageModel objects for the last job and the lifetime. Each model draws on
 * its own set of marker keys. Both are built the same way, from a PerformanceSummary, a
 * PerformanceRecord, a ToolPressureInfo and a ToolLoadUsage. Every marker passes through
 * readValue, which returns only values that passed StringUtils.isNotBlank or the fallback "0". As
 * a result the blank checks in ToolPressureInfo.fromStrings and ToolLoadUsage.fromStrings receive
 * no empty strings.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.Map;

public abstract class UsageInfo implements Parcelable {

    public static UsageInfo fromMap(Map<String, DeviceMarker> toolMarkerMap) {
        // A null or empty map still yields a complete object, with every field built from the
        // fallback "0".
        return builder()
                .setSerialNumber(readValue(toolMarkerMap, 340))
                .setMaterialNumber(readValue(toolMarkerMap, 302))
                .setLastJobModel(buildLastJobModel(toolMarkerMap))
                .setLifetimeModel(buildLifetimeModel(toolMarkerMap))
                .build();
    }

    public abstract String getSerialNumber();
    public abstract String getMaterialNumber();

    public abstract ToolUsageModel getLastJobModel();
    public abstract ToolUsageModel getLifetimeModel();

    public static UsageInfoBuilder builder() {
        return new UsageInfoValue.UsageInfoValueBuilder();
    }

    public abstract static class UsageInfoBuilder {

        public abstract UsageInfoBuilder setSerialNumber(String serialNumber);
        public abstract UsageInfoBuilder setMaterialNumber(String materialNumber);

        public abstract UsageInfoBuilder setLastJobModel(ToolUsageModel lastJobModel);
        public abstract UsageInfoBuilder setLifetimeModel(ToolUsageModel lifetimeModel);

        public abstract UsageInfo build();
    }

    /**
     * Keys 429 to 431 feed the summary, 288 to 290 the record, 432 to 434 plus 451 the pressure
     * info and 427 and 428 the load usage; argument position decides meaning, so 432 becomes the
     * duration and 451 the totalUsage.
     */
    private static ToolUsageModel buildLastJobModel(Map<String, DeviceMarker> toolMarkerMap) {
        return ToolUsageModel.create(
                PerformanceSummary.create(
                        readValue(toolMarkerMap, 429),
                        readValue(toolMarkerMap, 430),
                        readValue(toolMarkerMap, 431)
                ),
                PerformanceRecord.create(
                        readValue(toolMarkerMap, 288),
                        readValue(toolMarkerMap, 289),
                        readValue(toolMarkerMap, 290)
                ),
                ToolPressureInfo.fromStrings(
                        readValue(toolMarkerMap, 432),
                        readValue(toolMarkerMap, 433),
                        readValue(toolMarkerMap, 434),
                        readValue(toolMarkerMap, 451)
                ),
                ToolLoadUsage.fromStrings(
                        readValue(toolMarkerMap, 427),
                        readValue(toolMarkerMap, 428)
                )
        );
    }

    /**
     * Same shape as buildLastJobModel but with the lifetime keys; here 359 becomes the pressure
     * duration and 358 its totalUsage.
     */
    private static ToolUsageModel buildLifetimeModel(Map<String, DeviceMarker> toolMarkerMap) {
        return ToolUsageModel.create(
                PerformanceSummary.create(
                        readValue(toolMarkerMap, 354),
                        readValue(toolMarkerMap, 355),
                        readValue(toolMarkerMap, 356)
                ),
                PerformanceRecord.create(
                        readValue(toolMarkerMap, 285),
                        readValue(toolMarkerMap, 286),
                        readValue(toolMarkerMap, 287)
                ),
                ToolPressureInfo.fromStrings(
                        readValue(toolMarkerMap, 359),
                        readValue(toolMarkerMap, 360),
                        readValue(toolMarkerMap, 361),
                        readValue(toolMarkerMap, 358)
                ),
                ToolLoadUsage.fromStrings(
                        readValue(toolMarkerMap, 349),
                        readValue(toolMarkerMap, 350)
                )
        );
    }

    /**
     * Unlike ToolInfoModel's readValue, which falls back to "-", this one falls back to "0", which
     * Long.parseLong in the factories accepts; for example, no marker under "340" gives serial
     * number "0".
     */
    private static String readValue(Map<String, DeviceMarker> toolMarkerMap, int resourceId) {
        String fallbackValue = "0";
        if (!CollectionUtils.isNotEmpty(toolMarkerMap)) {
            return fallbackValue;
        }
        DeviceMarker resource = toolMarkerMap.get(String.valueOf(resourceId));
        // A missing marker becomes an empty string, so the single blank check below covers both a
        // missing marker and a blank value.
        String value = (resource != null) ? resource.getValue() : "";
        if (StringUtils.isNotBlank(value)) {
            return value;
        } else {
            return fallbackValue;
        }
    }
}
