package com.landalia.mobile.tool_id_new.common.storage.model;

import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.realm.ac;
import io.realm.ag;
import io.realm.cu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Model Class to store Tool Info Data
 */

public class ActivityTracker extends ag implements cu {

	private String thingId;
	private Date timeStamp;
	private ac<ToolActivity> activities;

	public ActivityTracker() {}

	public void setThingId(String thingId) {
		b(thingId);
	}
	public void setTimeStamp(Date timeStamp) {
		b(timeStamp);
	}
    public void setActivities(ac<ToolActivity> activities) { b(activities); }

	/**
	 * Builds one ToolInfo tagged "ACTIVITY_TRACKER" with this tracker's timestamp and one
	 * DeviceMarker per stored activity, in list order. The activities list must be set, since the
	 * loop does not check it for null.
	 */
	ToolInfo toTrackerModel() {
		List<DeviceMarker> deviceMarkers = new ArrayList<>();
		for (ToolActivity activity: (ac<ToolActivity>) d()) {
			deviceMarkers.add(new DeviceMarker(activity.getToolId(), activity.getName(), activity.getCount()));
		}

		// An empty activity list gives an empty marker array, not null.
		return new ToolInfo("ACTIVITY_TRACKER", c(), deviceMarkers.toArray(
				new DeviceMarker[deviceMarkers.size()]));
	}

	@Override
	public String b() { return thingId; }

	@Override
	public void b(ac activities) { this.activities = activities; }

	@Override
	public void b(String thingId) { this.thingId = thingId; }

	@Override
	public void b(Date timeStamp) { this.timeStamp = timeStamp; }

	@Override
	public Date c() { return timeStamp; }

	@Override
	public ac d() { return activities; }
}
