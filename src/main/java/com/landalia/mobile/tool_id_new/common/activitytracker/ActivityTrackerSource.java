package com.landalia.mobile.tool_id_new.common.activitytracker;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * Source for accessing tools activity data.
 *
 */
public interface ActivityTrackerSource {

    /**
     * Load task activities.
     *
     * @param toolStatus activity tool's status
     * @param modelCode  activity tool's model code
     * @return list of loaded activities
     */
    Observable<List<ToolInfo>> getActivities(AbstractToolStatus toolStatus,
                                    String modelCode);

    /**
     * Retrieve activity's last synchronization date
     *
     * @param modelCode activity tool's model code
     * @return last synchronization date
     */
    Date getLastUpdateDate(String modelCode);

}
