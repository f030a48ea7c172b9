package com.landalia.mobile.tool_id_new.common.repairhistory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of repair histories per tool, delivered as a stream that can fail.
 */
public interface RepairHistoryStore {

	/**
	 * Loads repair history for the tool with the given tool ID
	 */
	Observable<List<RepairHistory>> loadRepairHistory(String toolId);
}
