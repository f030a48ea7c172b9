/*
 * Maps a command name to the data source that carries it out: both demo-mode names share a new
 * DemoModeDataSource, and only the activity tracker source receives the machine id. Any other name
 * yields null, and a null name throws NullPointerException from the string switch.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo;

import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolListProvider;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.datasource.ActivityTrackerDataSource;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.datasource.DemoModeDataSource;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.datasource.FindMeDemoService;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.HridListReader2;

public class CommandFactory {

    public ToolListProvider createCommand(String command, String machineId) {
        switch (command) {
            case "DEMO_MODE_ACTIVATE":
            case "DEMO_MODE_DEACTIVATE":
                return new DemoModeDataSource();
            case "HIDAMO":
                return new HridListReader2();
            case "FIND_ME":
                return new FindMeDemoService();
            case "ACTIVITY_TRACKER":
                return new ActivityTrackerDataSource(machineId);
        }
        return null;
    }
}
