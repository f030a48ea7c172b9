package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.DataTransferBuilder;

import io.reactivex.Observable;

/** Reads a connected tool's data-transfer capabilities before its HRID lists are read. */
public class ReadCapabilitiesTask {

    private final DeviceInfoReader deviceInfoReader = new DeviceInfoReader();

    public Observable<DataTransferBuilder> readCapabilities(Device device) {
        return deviceInfoReader.read(device);
    }
}
