/*
 * Contract for reading tool status: a status stream, a status stream with live values for named
 * sensors, and an immediate integer state code.
 */
package com.landalia.mobile.tool_id_new.feature.toolstatus;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatusWithLiveData;

import io.reactivex.Observable;

public interface ToolStatusSource {

    Observable<ToolStatus> getStatus(AbstractToolStatus toolStatus);

    Observable<ToolStatusWithLiveData> loadStatus(AbstractToolStatus toolStatus,
                                                            String[] sensorNames);

    int checkState(AbstractToolStatus toolStatus);
}
