/*
 * Realm record of the last update time for each device identifier.
 * ActivityRepository.getLastSyncDate reads it and hasEntriesSince writes it, and its public
 * accessors go through the proxy interface methods.
 */
package com.landalia.mobile.tool_id_new.common.storage.model;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_storage_model_ThingSyncRealmProxyInterface;

import java.util.Date;

public class ThingSync extends RealmObject implements com_landalia_mobile_tool_id_new_common_storage_model_ThingSyncRealmProxyInterface {
    /**
     * ActivityRepository matches this field by the string thingId, so the name must stay in step
     * with that query.
     */
    private String thingId;
    private Date lastUpdate;

    public ThingSync() {}

    public void setThingId(String thingId) {
        realmSet$thingId(thingId);
    }
    public Date getLastUpdate() {
        return realmGet$lastUpdate();
    }
    public void setLastUpdate(Date date) {
        realmSet$lastUpdate(date);
    }

    @Override
    public String realmGet$thingId() {
        return thingId;
    }

    @Override
    public void realmSet$thingId(String thingId) {
        this.thingId = thingId;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }
}
