/*
 * Realm entity for one tool's activity count inside an ActivityTracker snapshot.
 * ActivityTracker.toTrackerModel turns each one into a DeviceMarker when history is read.
 */
package com.landalia.mobile.tool_id_new.common.storage.model;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_storage_model_ToolActivityRealmProxyInterface;

public class ToolActivity extends RealmObject implements com_landalia_mobile_tool_id_new_common_storage_model_ToolActivityRealmProxyInterface {
    private String toolId;
    private String name;
    /**
     * count is a primitive int, so an unset value reads as zero.
     */
    private int count;

    /**
     * Realm creates entities through a public no-argument constructor, so this one must stay.
     */
    public ToolActivity() {
    }
    /**
     * Values are stored through the proxy setters, the same path the public getters read from,
     * rather than by assigning the fields directly.
     */
    public ToolActivity(String toolId, String name, int count) {
        realmSet$toolId(toolId);
        realmSet$name(name);
        realmSet$count(count);
    }

    public String getToolId() {
        return realmGet$toolId();
    }
    public String getName() {
        return realmGet$name();
    }
    public int getCount() {
        return realmGet$count();
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$toolId(String toolId) {
        this.toolId = toolId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$toolId() {
        return toolId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$count() {
        return count;
    }
}
