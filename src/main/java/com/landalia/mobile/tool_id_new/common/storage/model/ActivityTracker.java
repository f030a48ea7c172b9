/*
 * Realm entity for one stored activity snapshot of a device, holding its identifier, a timestamp
 * and a list of per-tool counts. Setters route through the Realm proxy interface accessors.
 * toTrackerModel turns the snapshot into a ToolInfo tagged ACTIVITY_TRACKER, which
 * ActivityRepository.loadEntries uses when reading history.
 */
package com.landalia.mobile.tool_id_new.common.storage.model;

import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_storage_model_ActivityTrackerRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Model Class to store Tool Info Data
 */

public class ActivityTracker extends RealmObject implements com_landalia_mobile_tool_id_new_common_storage_model_ActivityTrackerRealmProxyInterface {

	/**
	 * thingId and timeStamp are named by string in ActivityRepository's Realm queries, so renaming
	 * either field breaks those queries.
	 */
	private String thingId;
	private Date timeStamp;
	private RealmList<ToolActivity> activities;

	public ActivityTracker() {}

	public void setThingId(String thingId) {
		realmSet$thingId(thingId);
	}
	public void setTimeStamp(Date timeStamp) {
		realmSet$timeStamp(timeStamp);
	}
    public void setActivities(RealmList<ToolActivity> activities) { realmSet$activities(activities); }

	/**
	 * Each ToolActivity becomes one DeviceMarker in list order, carrying its tool id, name and
	 * count. An empty list gives a ToolInfo with an empty marker array.
	 */
	ToolInfo toTrackerModel() {
		List<DeviceMarker> deviceMarkers = new ArrayList<>();
		for (ToolActivity activity: realmGet$activities()) {
			deviceMarkers.add(new DeviceMarker(activity.getToolId(), activity.getName(), activity.getCount()));
		}

		return new ToolInfo("ACTIVITY_TRACKER", realmGet$timeStamp(), deviceMarkers.toArray(
				new DeviceMarker[deviceMarkers.size()]));
	}

	@Override
	public String realmGet$thingId() { return thingId; }

	@Override
	public void realmSet$activities(RealmList<ToolActivity> activities) { this.activities = activities; }

	@Override
	public void realmSet$thingId(String thingId) { this.thingId = thingId; }

	@Override
	public void realmSet$timeStamp(Date timeStamp) { this.timeStamp = timeStamp; }

	@Override
	public Date realmGet$timeStamp() { return timeStamp; }

	@Override
	public RealmList<ToolActivity> realmGet$activities() { return activities; }
}
