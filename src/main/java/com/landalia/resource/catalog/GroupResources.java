/*
 * Provides group definitions: a shared constant that the activity tracking decoder uses to tag its
 * records, and factories that build the container, logs-data and logs-info groups with fixed ids.
 */
package com.landalia.resource.catalog;

import com.landalia.resource.value.definition.GroupDefinition;

import java.util.ArrayList;
import java.util.List;

public class GroupResources {

    public static final GroupDefinition ACTIVITY_TRACKING_GROUP = new GroupDefinition("activity_tracking_group_resource", 0, "contains activity log information, fastenings and time resource values");

    /**
     * Member ids come from the caller; each call yields a new definition with id 13033.
     */
    public static GroupDefinition createResourceContainer(List<Integer> members) {
        return new GroupDefinition("group_resource_container", 13033, "uses only as resources container", members);
    }

    public static GroupDefinition createLogsDataGroup(List<Integer> members) {
        return new GroupDefinition("logs_data_group_resource", 2022, "Group resource purpose keeping read logs set inside HRID resources. Group collected per row entries, so number of log groups means multiple log's entry lines.", members);
    }

    /**
     * Builds a two-entry member list, both zero, for the read-list index and last-read log index
     * slots named in the description.
     */
    public static GroupDefinition createLogsInfoGroup() {
        List<Integer> members = new ArrayList<>();
        members.add(0);
        members.add(0);
        return new GroupDefinition("logs_info_group_resource", 4044, "Contains group of resources about read Logs data status. First resource keeps read list index, second is last read log index.", members);
    }
}
