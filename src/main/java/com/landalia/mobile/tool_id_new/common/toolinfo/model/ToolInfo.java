/*
 * Abstract tool record whose builder() returns ToolInfoValue.ToolInfoValueBuilder. create derives
 * three fields before building: warrantyActive from whether the warranty date parses and lies
 * after the current moment, fleetContract from whether toolGroup contains "Fleet", and
 * requestServiceType from both. The builder's setters reject null for tool, toolType, toolGroup,
 * toolStatus and lastSyncDate, so create throws when any of those is null.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo.model;

import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.Date;

public abstract class ToolInfo {

    /**
     * Each setter returns the builder so that calls chain, as create does.
     */
    public abstract static class ToolInfoBuilder {
        public abstract ToolInfo build();

        public abstract ToolInfoBuilder setCustomerSerialNo(String customerSerialNo);

        public abstract ToolInfoBuilder setFleetContract(boolean fleetContract);

        public abstract ToolInfoBuilder setFmContractStartDate(String fmContractStartDate);

        public abstract ToolInfoBuilder setLastServiceDate(String lastServiceDate);

        public abstract ToolInfoBuilder setLastSyncDate(Date lastSyncDate);

        public abstract ToolInfoBuilder setPurchaseInfo(CardFieldFactory purchaseInfo);

        public abstract ToolInfoBuilder setRepairCost(String repairCost);

        public abstract ToolInfoBuilder setRequestServiceType(int requestServiceType);

        public abstract ToolInfoBuilder setTool(Tool tool);

        public abstract ToolInfoBuilder setToolGeneration(String toolGeneration);

        public abstract ToolInfoBuilder setToolGroup(String toolGroup);

        public abstract ToolInfoBuilder setToolSalesDate(String toolSalesDate);

        public abstract ToolInfoBuilder setToolStatus(String toolStatus);

        public abstract ToolInfoBuilder setToolType(String toolType);

        public abstract ToolInfoBuilder setToolTypeId(String toolTypeId);

        public abstract ToolInfoBuilder setToolWarranty(String toolWarranty);

        public abstract ToolInfoBuilder setTotalNoOfRepairs(String totalNoOfRepairs);

        public abstract ToolInfoBuilder setWarrantyActive(boolean warrantyActive);
    }

    public abstract String getCustomerSerialNo();

    public abstract String getFmContractStartDate();

    public abstract Date getLastSyncDate();

    public abstract String getLastServiceDate();

    public abstract String getRepairCost();

    public abstract int getRequestServiceType();

    public abstract CardFieldFactory getPurchaseInfo();

    public abstract Tool getTool();

    public abstract String getToolGeneration();

    public abstract String getToolGroup();

    public abstract String getToolSalesDate();

    public abstract String getToolStatus();

    public abstract String getToolType();

    public abstract String getToolTypeId();

    public abstract String getToolWarranty();

    public abstract String getTotalNoOfRepairs();

    public abstract boolean isFleetContract();

    public abstract boolean isWarrantyActive();

    /**
     * The warranty date is stored as toolWarranty and is also parsed for warrantyActive. The
     * parameter order differs from the builder's setter order, so arguments must follow this
     * signature.
     */
    public static ToolInfo create(Tool tool, String toolType, String toolWarrantyDate, String toolSalesDate, String totalNoOfRepairs, String customerSerialNo, String repairCost, Date lastSyncDatetime, String toolGroup, CardFieldFactory purchaseInfo, String toolTypeId, String fmContractStartDate, String lastServiceDate, String toolGeneration, String toolStatus) {
        boolean warrantyActive = isFutureDate(toolWarrantyDate);
        // isFleetTool runs again for setFleetContract with the same toolGroup, so fleetContract
        // and requestServiceType always agree.
        int requestServiceType = serviceTypeOf(warrantyActive, isFleetTool(toolGroup));
        return builder()
                .setTool(tool)
                .setToolType(toolType)
                .setToolWarranty(toolWarrantyDate)
                .setToolSalesDate(toolSalesDate)
                .setToolGroup(toolGroup)
                .setTotalNoOfRepairs(totalNoOfRepairs)
                .setRepairCost(repairCost)
                .setWarrantyActive(warrantyActive)
                .setFleetContract(isFleetTool(toolGroup))
                .setCustomerSerialNo(customerSerialNo)
                .setRequestServiceType(requestServiceType)
                .setToolTypeId(toolTypeId)
                .setLastServiceDate(lastServiceDate)
                .setFmContractStartDate(fmContractStartDate)
                .setLastSyncDate(lastSyncDatetime)
                .setToolGeneration(toolGeneration)
                .setToolStatus(toolStatus)
                .setPurchaseInfo(purchaseInfo)
                .build();
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static ToolInfoBuilder builder() {
        return new ToolInfoValue.ToolInfoValueBuilder();
    }

    /**
     * The result is false whenever parseDatePattern returns null. Otherwise it is true only when
     * the parsed date is strictly after the current moment, which is read on each call.
     */
    private static boolean isFutureDate(String date) {
        boolean isFutureDate = false;
        Date parsedDate = DateUtils2.parseDatePattern(date, "yyyy-MM-dd");
        if (parsedDate != null && new Date().before(parsedDate)) {
            isFutureDate = true;
        }
        return isFutureDate;
    }

    private static boolean isFleetTool(String toolGroup) {
        // Case-sensitive substring test: "Fleet Leasing" and "Non-Fleet" both count as fleet, but
        // "fleet" does not.
        return StringUtils.isNotBlank(toolGroup) && toolGroup.contains("Fleet");
    }

    // 1 only for fleet tools whose warranty is no longer active.
    private static int serviceTypeOf(boolean warrantyActive, boolean isFleet) {
        // Cases: a non-fleet tool gives 0 whatever the warranty; a fleet tool with an active
        // warranty gives 0; a fleet tool with a past or unparsed warranty date gives 1.
        if (!isFleet) {
            return 0;
        }
        return warrantyActive ? 0 : 1;
    }
}
