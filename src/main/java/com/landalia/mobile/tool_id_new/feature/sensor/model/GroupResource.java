/*
 * Pairs a group HRID with nested HRIDs and exposes only the group HRID. Every capability built in
 * CapabilityRepositoryImpl passes an empty nested array.
 */
package com.landalia.mobile.tool_id_new.feature.sensor.model;

public final class GroupResource {

    private String groupHrid;

    private String[] nestedHrids;

    public GroupResource(String groupResourceHRID, String[] nestedHRIDs) {
        this.groupHrid = groupResourceHRID;
        this.nestedHrids = nestedHRIDs;
    }

    public final String getGroupHrid() {
        return groupHrid;
    }
}
