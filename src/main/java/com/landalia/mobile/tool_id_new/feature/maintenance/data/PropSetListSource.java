package com.landalia.mobile.tool_id_new.feature.maintenance.data;

import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.ToolIoTGroupUsageQueryParams;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of the propset value lists for a group usage query.
 */
public interface PropSetListSource {

    /**
     * MaintenanceRepository hands non-null params to this method and returns its result unchanged.
     */
    Observable<List<List<PropSetValue>>> getPropSetList(ToolIoTGroupUsageQueryParams params);

}
