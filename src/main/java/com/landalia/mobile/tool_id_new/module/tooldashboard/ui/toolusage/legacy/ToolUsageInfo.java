/*
 * Defines the display model for a tool usage screen and the factories that fill it, from either a
 * live status object or a map of strings keyed by property name. Both factories take a builder
 * from newBuilder(), set the device type and tool name, pick a fill routine by status subclass or
 * model name, and then call build(). The live-status routines log and swallow exceptions, so
 * build() may then throw IllegalStateException. The map routines turn any failure into
 * DataNotFoundException.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import android.text.format.DateUtils;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolUsageStatus;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.Map;

public abstract class ToolUsageInfo {
    public abstract String getBatteryPercentage();

    public abstract String getCleaningInterval();

    public abstract String getCleaningPercentage();

    public abstract String getDeviceType();

    public abstract String getHardwareRevision();

    public abstract String getLastCleanedOn();

    public abstract String getLastServicedOn();

    public abstract String getLastSyncDate();

    public abstract String getMaintenanceInterval();

    public abstract String getMaintenancePercentage();

    public abstract String getNoOfFasteningsSinceLastCleaning();

    public abstract String getNoOfFasteningsSinceLastMaintenance();

    public abstract String getSettingsLeft();

    public abstract String getSoftwareRevision();

    public abstract String getToolName();

    public abstract String getTotalNoOfFastenings();

    public abstract boolean isShowLastServiceSection();

    /**
     * A null status throws IllegalArgumentException, with no message, before anything else is
     * checked. When a status is present, a null modelName throws NullPointerException from
     * setDeviceType.
     */
    public static ToolUsageInfo create(String modelName, String toolName, AbstractToolStatus status) {
        if (status != null) {
            ToolUsageInfoBuilder builder = newBuilder();
            builder.setDeviceType(modelName);
            // When isNotBlank rejects the given name, describeToolType(status) supplies one,
            // falling back to a single space.
            if (!StringUtils.isNotBlank(toolName)) {
                toolName = describeToolType(status);
            }
            builder.setToolName(toolName);
            // Anything that is neither ToolDxStatus nor ToolUsageStatus is cast to ToolBxStatus.
            // Another subtype therefore throws ClassCastException here, outside the fill routines'
            // exception handling.
            if (status instanceof ToolDxStatus) {
                fillFastening(builder, (ToolDxStatus) status);
            } else if (status instanceof ToolUsageStatus) {
                fillCleaning(builder, (ToolUsageStatus) status);
            } else {
                fillDevice(builder, (ToolBxStatus) status);
            }
            // build() runs outside any try, so a required property skipped by a failed fill step
            // surfaces here as IllegalStateException.
            return builder.build();
        }
        throw new IllegalArgumentException();
    }

    /**
     * When isNotEmpty rejects the map, IllegalArgumentException is thrown. Otherwise a null
     * modelName throws NullPointerException in setDeviceType before the switch is reached.
     */
    public static ToolUsageInfo createFromMap(String modelName, String toolName, Map<String, String> toolStatus) throws DataNotFoundException {
        if (CollectionUtils.isNotEmpty(toolStatus)) {
            ToolUsageInfoBuilder builder = newBuilder();
            builder.setDeviceType(modelName);
            if (!StringUtils.isNotBlank(toolName)) {
                // Unlike create(), a blank name becomes the empty string, with no fallback taken
                // from the data.
                toolName = "";
            }
            builder.setToolName(toolName);
            // DX5, DX9 and DX460 get the full set of counters and dates. BX3BT gets the basic set
            // plus derived maintenance values. Every other name gets the basic set only.
            switch (modelName) {
                case "DX5":
                case "DX9":
                case "DX460":
                    // The map fill routines call build() inside their own try, so a missing
                    // required key surfaces as DataNotFoundException rather than
                    // IllegalStateException.
                    fillFullFromMap(builder, toolStatus);
                    break;
                case "BX3BT":
                    fillWithServiceDelta(builder, toolStatus);
                    break;
                default:
                    fillBasicFromMap(builder, toolStatus);
                    break;
            }
            return builder.build();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Every builder comes from FasteningToolInfo, so every ToolUsageInfo these factories make is a
     * FasteningToolInfo.
     */
    public static ToolUsageInfoBuilder newBuilder() {
        return new FasteningToolInfo.FasteningToolInfoBuilder();
    }

    /**
     * Steps run in order, and the first exception stops the rest. For example, a null software
     * revision makes setSoftwareRevision throw, so hardwareRevision and lastSyncDate also stay
     * unset. build() then reports Missing required properties: lastSyncDate hardwareRevision
     * softwareRevision.
     */
    private static void fillFastening(ToolUsageInfoBuilder builder, ToolDxStatus status) {
        try {
            builder.setShowLastServiceSection(true);
            builder.setBatteryPercentage(String.valueOf(status.getBatteryStatus()));
            builder.setTotalNoOfFastenings(String.valueOf(status.getTotalFastenings()));
            builder.setNoOfFasteningsSinceLastMaintenance(String.valueOf(status.getLastMaintenanceFastenings()));
            builder.setNoOfFasteningsSinceLastCleaning(String.valueOf(status.getLastCleaningFastenings()));
            builder.setCleaningInterval(String.valueOf(status.getCleaningCounter()));
            builder.setCleaningPercentage(String.valueOf(status.getCleaningUsage()));
            builder.setMaintenanceInterval(String.valueOf(status.getMaintenanceCounter()));
            builder.setMaintenancePercentage(String.valueOf(status.getMaintenanceUsage()));
            builder.setSoftwareRevision(status.getSwRevision());
            builder.setHardwareRevision(status.getHwRevision());
            builder.setLastCleanedOn(DateUtils2.formatDatePattern(status.getTimeFromLastCleaning(), "dd MMM yyyy"));
            builder.setLastServicedOn(DateUtils2.formatDatePattern(status.getTimeFromLastService(), "dd MMM yyyy"));
            // The text is relative to the current clock at minute resolution, and it is stored as
            // a String, so it does not change as time passes.
            builder.setLastSyncDate(DateUtils.getRelativeTimeSpanString(status.getUpdatedAt().getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());
        } catch (Exception error) {
            timber.log.Timber.d(error);
        }
    }

    /**
     * Hides the last service section; the cleaning and maintenance properties stay null unless a
     * caller sets them afterwards.
     */
    private static void fillDevice(ToolUsageInfoBuilder builder, ToolBxStatus status) {
        try {
            builder.setShowLastServiceSection(false);
            builder.setBatteryPercentage(String.valueOf(status.getBatteryPercent()));
            builder.setTotalNoOfFastenings(String.valueOf(status.getTotalFastenings()));
            builder.setSoftwareRevision(status.getSwRevision());
            builder.setHardwareRevision(status.getHwRevision());
            builder.setSettingsLeft(String.valueOf(status.getEstimatedUsage()));
            builder.setLastSyncDate(DateUtils.getRelativeTimeSpanString(status.getUpdatedAt().getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());
        } catch (Exception error) {
            timber.log.Timber.d(error);
        }
    }

    /**
     * Runs fillDevice and then replaces its false flag with true, so the two calls must stay in
     * this order. fillDevice swallows its own exceptions, so the maintenance values are still
     * attempted after a partial failure there.
     */
    private static void fillCleaning(ToolUsageInfoBuilder builder, ToolUsageStatus status) {
        try {
            fillDevice(builder, (ToolBxStatus) status);
            builder.setShowLastServiceSection(true);
            // Fastenings since the last service are the total minus the count recorded at that
            // service, e.g. 12500 - 10000 gives 2500.
            builder.setNoOfFasteningsSinceLastMaintenance(String.valueOf(status.getTotalFastenings() - status.getLastServiceFastenings()));
            builder.setMaintenanceInterval(String.valueOf(status.getMaxUsage()));
            builder.setMaintenancePercentage(String.valueOf(status.getUsagePercent()));
        } catch (Exception error) {
            timber.log.Timber.d(error);
        }
    }

    /**
     * Returns the raw status's name. It falls back to a single space when the status or its raw
     * status is null, or when isNotBlank rejects the name.
     */
    private static String describeToolType(AbstractToolStatus status) {
        String type = " ";
        if (!(status == null || status.getRawStatus() == null)) {
            type = status.getRawStatus().getName();
        }
        return StringUtils.isNotBlank(type) ? type : " ";
    }

    /**
     * A missing key yields null, which the required setters reject and the optional ones accept.
     * Both dates are parsed with a millisecond UTC timestamp pattern and reformatted to day, short
     * month and year. The time key is parsed as ISO UTC to produce the relative sync text.
     */
    private static ToolUsageInfo fillFullFromMap(ToolUsageInfoBuilder builder, Map<String, String> toolStatus) throws DataNotFoundException {
        try {
            builder.setShowLastServiceSection(true);
            builder.setBatteryPercentage(toolStatus.get("batteryStatus"));
            builder.setTotalNoOfFastenings(toolStatus.get("completedFastenings"));
            builder.setNoOfFasteningsSinceLastMaintenance(toolStatus.get("numOfFasteningTNRM"));
            builder.setNoOfFasteningsSinceLastCleaning(toolStatus.get("numOfFasteningSLC"));
            builder.setCleaningInterval(toolStatus.get("cleaningInterval"));
            builder.setCleaningPercentage(toolStatus.get("cleaningPercentage"));
            builder.setMaintenanceInterval(toolStatus.get("maintenancelnterval"));
            builder.setMaintenancePercentage(toolStatus.get("maintenancePercentage"));
            builder.setSoftwareRevision(toolStatus.get("bleSoftwareVersion"));
            builder.setHardwareRevision(toolStatus.get("bleHardwareVersion"));
            builder.setLastCleanedOn(DateUtils2.formatDatePattern(DateUtils2.parseDatePattern(toolStatus.get("lastCleaningDate"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "dd MMM yyyy"));
            builder.setLastServicedOn(DateUtils2.formatDatePattern(DateUtils2.parseDatePattern(toolStatus.get("lastServiceDate"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "dd MMM yyyy"));
            builder.setLastSyncDate(DateUtils.getRelativeTimeSpanString(DateUtils2.parseIsoUtc(toolStatus.get("time")).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());
            return builder.build();
        } catch (Exception ignored) {
            // Any failure, whether a rejected null, a parse error or a missing required value in
            // build(), becomes DataNotFoundException without the original cause.
            throw new DataNotFoundException();
        }
    }

    private static ToolUsageInfo fillBasicFromMap(ToolUsageInfoBuilder builder, Map<String, String> toolStatus) throws DataNotFoundException {
        try {
            builder.setShowLastServiceSection(false);
            builder.setBatteryPercentage(toolStatus.get("batteryStatus"));
            builder.setTotalNoOfFastenings(toolStatus.get("completedFastenings"));
            builder.setSoftwareRevision(toolStatus.get("bleSoftwareVersion"));
            builder.setHardwareRevision(toolStatus.get("bleHardwareVersion"));
            builder.setSettingsLeft(toolStatus.get("settingsLeft"));
            builder.setLastSyncDate(DateUtils.getRelativeTimeSpanString(DateUtils2.parseIsoUtc(toolStatus.get("time")).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());
            return builder.build();
        } catch (Exception ignored) {
            throw new DataNotFoundException();
        }
    }

    /**
     * Runs the basic fill, which already validates the required keys through build(). It then
     * shows the last service section and adds maintenance values derived from completedFastenings
     * and lastServiceFastenings, with the interval fixed at 10000.
     */
    private static void fillWithServiceDelta(ToolUsageInfoBuilder builder, Map<String, String> toolStatus) throws DataNotFoundException {
        try {
            fillBasicFromMap(builder, toolStatus);
            builder.setShowLastServiceSection(true);
            // completedFastenings 12500 and lastServiceFastenings 10000 give 2500. A missing or
            // non-numeric value makes Long.valueOf throw NumberFormatException, which is caught
            // below.
            builder.setNoOfFasteningsSinceLastMaintenance(String.valueOf(Long.valueOf(toolStatus.get("completedFastenings")).longValue() - Long.valueOf(toolStatus.get("lastServiceFastenings")).longValue()));
            builder.setMaintenanceInterval(String.valueOf(10000L));
            builder.setMaintenancePercentage(String.valueOf(percentageOf(Long.valueOf(toolStatus.get("completedFastenings")).longValue(), Long.valueOf(toolStatus.get("lastServiceFastenings")).longValue())));
        } catch (Exception error) {
            timber.log.Timber.d(error);
            throw new DataNotFoundException();
        }
    }

    // Share of the 10000-fastening service interval used since the last service, capped at 100.
    private static long percentageOf(long freshFastenings, long fastenings) {
        // served is the number of fastenings since the last service; a zero or negative value
        // gives 0.
        long served = freshFastenings - fastenings;
        long percent = 0;
        if (served > 0) {
            // 100 * served is computed as a long, divided as a float and rounded half up: 2500
            // gives 25, 49 gives 0 and 50 gives 1.
            percent = Math.round(100 * served / 10000.0F);
        }
        // Anything at or above 100, e.g. served 12345 giving 123, is capped to 100.
        if (percent < 100) {
            return percent;
        }
        return 100;
    }

    /**
     * Every setter returns the builder for chaining; newBuilder() supplies the FasteningToolInfo
     * implementation, whose build() reports every unset required property.
     */
    public static abstract class ToolUsageInfoBuilder {
        public abstract ToolUsageInfo build();

        public abstract ToolUsageInfoBuilder setBatteryPercentage(String batteryPercentage);

        public abstract ToolUsageInfoBuilder setCleaningInterval(String cleaningInterval);

        public abstract ToolUsageInfoBuilder setCleaningPercentage(String cleaningPercentage);

        public abstract ToolUsageInfoBuilder setDeviceType(String deviceType);

        public abstract ToolUsageInfoBuilder setHardwareRevision(String hardwareRevision);

        public abstract ToolUsageInfoBuilder setLastCleanedOn(String lastCleanedOn);

        public abstract ToolUsageInfoBuilder setLastServicedOn(String lastServicedOn);

        public abstract ToolUsageInfoBuilder setLastSyncDate(String lastSyncDate);

        public abstract ToolUsageInfoBuilder setMaintenanceInterval(String maintenanceInterval);

        public abstract ToolUsageInfoBuilder setMaintenancePercentage(String maintenancePercentage);

        public abstract ToolUsageInfoBuilder setNoOfFasteningsSinceLastCleaning(String noOfFasteningsSinceLastCleaning);

        public abstract ToolUsageInfoBuilder setNoOfFasteningsSinceLastMaintenance(String noOfFasteningsSinceLastMaintenance);

        public abstract ToolUsageInfoBuilder setSettingsLeft(String settingsLeft);

        public abstract ToolUsageInfoBuilder setShowLastServiceSection(boolean showLastServiceSection);

        public abstract ToolUsageInfoBuilder setSoftwareRevision(String softwareRevision);

        public abstract ToolUsageInfoBuilder setToolName(String toolName);

        public abstract ToolUsageInfoBuilder setTotalNoOfFastenings(String totalNoOfFastenings);
    }
}
