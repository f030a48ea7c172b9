/*
 * Carries the result of one load, split into health-and-safety items and technical items. The
 * lists are stored as passed, without copying. The presenter's partitionItems always builds both,
 * so data from it never holds a null list.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;

import java.util.List;

public class TechInfoData {

    private List<TechInfo> healthSafetyItems;
    private List<TechInfo> techInformationItems;

    public TechInfoData(List<TechInfo> healthSafetyItems, List<TechInfo> techInformationItems) {
        this.healthSafetyItems = healthSafetyItems;
        this.techInformationItems = techInformationItems;
    }

    public List<TechInfo> getHealthSafetyItems() {
        return healthSafetyItems;
    }

    public List<TechInfo> getTechInformationItems() {
        return techInformationItems;
    }
}
