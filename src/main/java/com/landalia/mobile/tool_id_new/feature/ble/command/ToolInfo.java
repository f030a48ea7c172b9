/*
 * Wraps a name, a date and an array of device markers, and offers three views of the markers. One
 * looks up a single value by command id, one converts the markers into an ActivityTracker record,
 * and one builds a map keyed by command id.
 */
package com.landalia.mobile.tool_id_new.feature.ble.command;

import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.storage.model.ActivityTracker;
import com.landalia.mobile.tool_id_new.common.storage.model.ToolActivity;

import io.realm.RealmList;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ToolInfo {
    private String name;
    private Date date;
    private DeviceMarker[] entries;

    public ToolInfo(String name, Date date, DeviceMarker[] entries) {
        this.name = name;
        this.date = date;
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    public DeviceMarker[] getEntries() {
        return entries;
    }

    public String getValueByCommand(int command) {
        // Returns "0" when there are no entries or no marker has the command id, and otherwise the
        // value of the first matching marker.
        String returnValue = "0";
        if (getEntries() == null) {
            return returnValue;
        }

        for (DeviceMarker entry : getEntries()) {
            if (entry.getCommandId() == command) {
                returnValue = entry.getValue();
                break;
            }
        }
        return returnValue;
    }

    public ActivityTracker toDataRequest(String hrid) {
        RealmList<ToolActivity> activities = new RealmList<>();
        // Each marker becomes one ToolActivity in array order, carrying its value, label and
        // command id, while the hrid becomes the thing id and the date the timestamp.
        for (DeviceMarker entry : entries) {
            activities.add(new ToolActivity(entry.getValue(), entry.getLabel(), entry.getCommandId()));
        }
        ActivityTracker activityTrackerData = new ActivityTracker();
        activityTrackerData.setThingId(hrid);
        activityTrackerData.setTimeStamp(date);
        activityTrackerData.setActivities(activities);
        return activityTrackerData;
    }

    public Map<String, DeviceMarker> getEntryMap() {
        Map<String, DeviceMarker> markerMap = new HashMap<>();
        DeviceMarker[] entries = this.entries;
        if (entries != null && entries.length > 0) {
            for (DeviceMarker entry : entries) {
                if (entry != null) {
                    // Keys are the decimal text of the command id, so id 12 becomes "12". Null
                    // markers are skipped, and a later marker with the same id replaces an earlier
                    // one.
                    markerMap.put(String.valueOf(entry.getCommandId()), entry);
                }
            }
        }
        return markerMap;
    }

}
