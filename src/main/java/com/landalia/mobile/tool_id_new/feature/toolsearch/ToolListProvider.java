package com.landalia.mobile.tool_id_new.feature.toolsearch;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Responsible for providing information about tools.
 */
public interface ToolListProvider {

    /**
     * Provide list of available tools depending on previously set parameters.
     *
     * @return the observable list with all available tools
     */
    Observable<List<ToolInfo>> provideTools(Device device, BleCommandAttributes request);

}
