package com.landalia.mobile.tool_id_new.common.toolstatus;

/**
 * One value read from a tool: the value as text, its label, and the id of the command or resource
 * it came from. The label is also the text shown beside the value in the live data.
 */
public class DeviceMarker {

    private final String value;
    private final String label;
    private final int commandId;

    public DeviceMarker(String value, String label, int commandId) {
        this.value = value;
        this.label = label;
        this.commandId = commandId;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getUnit() {
        return label;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getId() {
        return commandId;
    }
}
