package com.landalia.mobile.tool_id_new.feature.sensor.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * What to load from the cloud for one tool: its material and serial number, the id (psid) of the
 * property set, and the time range [startDate, endDate) as ISO UTC text. Without a range, all
 * records up to now are asked for.
 */
public final class ToolUsageDataQueryParams {

    private static final String EARLIEST = "1970-01-01T00:00:00Z";

    private final String materialNumber;
    private final String serialNumber;
    private final String propertySetId;
    private final String startDate;
    private final String endDate;

    public ToolUsageDataQueryParams(String materialNumber, String serialNumber, String propertySetId) {
        this(materialNumber, serialNumber, propertySetId, EARLIEST, now());
    }

    public ToolUsageDataQueryParams(String materialNumber, String serialNumber, String propertySetId,
                                    String startDate, String endDate) {
        this.materialNumber = materialNumber;
        this.serialNumber = serialNumber;
        this.propertySetId = propertySetId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The defaults form of the constructor: bit 3 of mask (8) takes the default start date, bit 4
     * (16) the default end date in place of the arguments.
     */
    public ToolUsageDataQueryParams(String materialNumber, String serialNumber, String propertySetId,
                                    String startDate, String endDate, int mask, Object marker) {
        this(materialNumber, serialNumber, propertySetId,
                (mask & 8) != 0 ? EARLIEST : startDate,
                (mask & 16) != 0 ? now() : endDate);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPropertySetId() {
        return propertySetId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
