/*
 * Declares the reminder lookups by task type, either for every tool of the current customer or for
 * one tool by material and serial number.
 */
package com.landalia.mobile.tool_id_new.common.i.reminder;

import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;

import io.reactivex.Observable;

import java.util.List;

public interface ReminderService {
    Observable<List<TaskTool>> fetchReminders(int taskType);

    Observable<TaskTool> fetchReminderForTool(int taskType, String materialNo, String serialNumber);
}
