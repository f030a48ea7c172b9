/*
 * Declares three reactive lookups for maintenance data: lists of propset value lists for a group
 * usage query, and two string-to-string maps for a device identified by material number, serial
 * number and tag.
 */
package com.landalia.mobile.tool_id_new.feature.maintenance.data;

import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.ToolIoTGroupUsageQueryParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Provides the maintenance data of a device.
 */
public interface MaintenanceDataSource {

    Observable<List<List<PropSetValue>>> getPropSetList(ToolIoTGroupUsageQueryParams params);

    Observable<Map<String,String>>getDeviceSettings(String materialNumber, String serialNumber, String tag);

    Observable<Map<String,String>> getDeviceProperties(String mat, String sn, String tag);
}
