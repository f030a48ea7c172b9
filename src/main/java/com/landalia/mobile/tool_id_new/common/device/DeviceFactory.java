/*
 * Maps a resolved model name to the tool-status class that wraps a discovered device. Before
 * mapping, it checks that the device has settings with a positive getModified value and that the
 * type is not null. Invalid input, and any model name not listed, raise InvalidToolDataException;
 * the scan listener catches this and skips the device.
 */
package com.landalia.mobile.tool_id_new.common.device;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolUsageStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.UnknownToolStatus;

public class DeviceFactory {

    static AbstractToolStatus createDevice(Device device, String deviceType) throws InvalidToolDataException {
        if (device == null ||
                device.getSettings() == null ||
                (device.getSettings().getModified()) <= 0 ||
                deviceType == null) {
            throw new InvalidToolDataException();
        }

        // DX5, DX9 and DX460 share one status class. Matching is case-sensitive, so "dx5" falls
        // through to the default and throws.
        switch (deviceType) {

            case "BX3BT":
                return new ToolUsageStatus(device);

            case "BX3":
                return new ToolBxStatus(device);

            case "DX5":
            case "DX9":
            case "DX460":
                return new ToolDxStatus(device);

            case "DD150":
                return new ToolHidamoStatus(device);

            case "PR5X":
                return new UnknownToolStatus(device);

            default:
                throw new InvalidToolDataException();
        }
    }
}
