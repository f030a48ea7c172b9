/*
 * Contract for loading a tool's repair histories by serial number as an RxJava Observable of
 * lists.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import io.reactivex.Observable;

import java.util.List;

public interface RepairHistoryDataSource {

    Observable<List<RepairHistory>> fetchRepairHistories(String serialNumber);
}
