/*
 * Declares the contract that turns a list of tool records into a stream of reminder task lists for
 * those tools.
 */
package com.landalia.mobile.tool_id_new.common.i.reminder;

import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ReminderProvider {
    Observable<List<TaskTool>> loadReminders(List<ToolInfo> entries);
}
