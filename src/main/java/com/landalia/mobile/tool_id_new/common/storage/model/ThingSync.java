package com.landalia.mobile.tool_id_new.common.storage.model;

import io.realm.ag;
import io.realm.cs;

import java.util.Date;

/**
 * Per thing id, the date up to which entries were last reported.
 * ActivityRepository.hasEntriesSince writes it and getLastSyncDate reads it.
 */
public class ThingSync extends ag implements cs {
    private String thingId;
    private Date lastUpdate;

    public ThingSync() {}

    public void setThingId(String thingId) {
        b(thingId);
    }
    public Date getLastUpdate() {
        return c();
    }
    public void setLastUpdate(Date date) {
        b(date);
    }

    @Override
    public String b() {
        return thingId;
    }

    @Override
    public void b(String thingId) {
        this.thingId = thingId;
    }

    @Override
    public void b(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public Date c() {
        return lastUpdate;
    }
}
