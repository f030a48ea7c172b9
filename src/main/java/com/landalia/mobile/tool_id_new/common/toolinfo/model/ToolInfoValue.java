/*
 * Immutable ToolInfo implementation that ToolInfo.builder() produces through ToolInfoValueBuilder.
 * The builder's setters reject null for tool, toolType, toolStatus, toolGroup and lastSyncDate.
 * build() checks that those, the two booleans and requestServiceType were all set, and lists each
 * missing one in a single IllegalStateException. equals accepts any ToolInfo and compares all
 * eighteen fields through its getters, and hashCode folds the same eighteen fields, so equal
 * values hash alike.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo.model;

import java.util.Date;

final class ToolInfoValue extends ToolInfo {
    /**
     * Once built, tool, toolType, toolStatus, toolGroup and lastSyncDate are never null because
     * the builder refuses null for them. The other strings and purchaseInfo may be null, and
     * equals and hashCode guard only those.
     */
    private final String customerSerialNo;
    private final boolean fleetContract;
    private final String fmContractStartDate;
    private final Date lastSyncDate;
    private final String lastServiceDate;
    private final String repairCost;
    private final int requestServiceType;
    private final CardFieldFactory purchaseInfo;
    private final String toolGeneration;
    private final String toolGroup;
    private final String toolSalesDate;
    private final String toolStatus;
    private final String toolType;
    private final String toolTypeId;
    private final Tool tool;
    private final String totalNoOfRepairs;
    private final String toolWarranty;
    private final boolean warrantyActive;

    /**
     * Private, and called only from ToolInfoValueBuilder.build, which passes its values by
     * position. The parameter order here differs from both ToolInfo.create and the setter order,
     * so any change must be matched at that call.
     */
    private ToolInfoValue(Tool tool, String toolType, String toolTypeId, String toolWarranty, String toolSalesDate, String fmContractStartDate, String toolStatus, String toolGeneration, String lastServiceDate, String toolGroup, String totalNoOfRepairs, String repairCost, Date lastSyncDate, boolean warrantyActive, boolean fleetContract, String customerSerialNo, int requestServiceType, CardFieldFactory purchaseInfo) {
        this.tool = tool;
        this.toolType = toolType;
        this.toolTypeId = toolTypeId;
        this.toolWarranty = toolWarranty;
        this.toolSalesDate = toolSalesDate;
        this.fmContractStartDate = fmContractStartDate;
        this.toolStatus = toolStatus;
        this.toolGeneration = toolGeneration;
        this.lastServiceDate = lastServiceDate;
        this.toolGroup = toolGroup;
        this.totalNoOfRepairs = totalNoOfRepairs;
        this.repairCost = repairCost;
        this.lastSyncDate = lastSyncDate;
        this.warrantyActive = warrantyActive;
        this.fleetContract = fleetContract;
        this.customerSerialNo = customerSerialNo;
        this.requestServiceType = requestServiceType;
        this.purchaseInfo = purchaseInfo;
    }

    public Tool getTool() {
        return this.tool;
    }

    public String getToolType() {
        return this.toolType;
    }

    public String getToolTypeId() {
        return this.toolTypeId;
    }

    public String getToolWarranty() {
        return this.toolWarranty;
    }

    public String getToolSalesDate() {
        return this.toolSalesDate;
    }

    public String getFmContractStartDate() {
        return this.fmContractStartDate;
    }

    public String getToolStatus() {
        return this.toolStatus;
    }

    public String getToolGeneration() {
        return this.toolGeneration;
    }

    public String getLastServiceDate() {
        return this.lastServiceDate;
    }

    public String getToolGroup() {
        return this.toolGroup;
    }

    public String getTotalNoOfRepairs() {
        return this.totalNoOfRepairs;
    }

    public String getRepairCost() {
        return this.repairCost;
    }

    public Date getLastSyncDate() {
        return this.lastSyncDate;
    }

    public boolean isWarrantyActive() {
        return this.warrantyActive;
    }

    public boolean isFleetContract() {
        return this.fleetContract;
    }

    public String getCustomerSerialNo() {
        return this.customerSerialNo;
    }

    public int getRequestServiceType() {
        return this.requestServiceType;
    }

    public CardFieldFactory getPurchaseInfo() {
        return this.purchaseInfo;
    }

    /**
     * Prints every field under the label ToolInfo, showing the Tool and the purchase info through
     * their own toString.
     */
    public String toString() {
        return "ToolInfo{tool=" + this.tool + ", toolType=" + this.toolType + ", toolTypeId=" + this.toolTypeId + ", toolWarranty=" + this.toolWarranty + ", toolSalesDate=" + this.toolSalesDate + ", fmContractStartDate=" + this.fmContractStartDate + ", toolStatus=" + this.toolStatus + ", toolGeneration=" + this.toolGeneration + ", lastServiceDate=" + this.lastServiceDate + ", toolGroup=" + this.toolGroup + ", totalNoOfRepairs=" + this.totalNoOfRepairs + ", repairCost=" + this.repairCost + ", lastSyncDate=" + this.lastSyncDate + ", isWarrantyActive=" + this.warrantyActive + ", isFleetContract=" + this.fleetContract + ", customerSerialNo=" + this.customerSerialNo + ", requestServiceType=" + this.requestServiceType + ", purchaseInfo=" + this.purchaseInfo + "}";
    }

    /**
     * Accepts any ToolInfo, not only this class, and reads the other side through its getters. The
     * same object gives true at once, and anything that is not a ToolInfo, including null, gives
     * false.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ToolInfo) {
            ToolInfo that = (ToolInfo) o;
            // Required fields are compared with equals on this side without a null guard, which
            // build makes safe. Optional fields match when both are null or equal, so a null
            // toolTypeId never matches a non-null one.
            if (this.tool.equals(that.getTool()) && this.toolType.equals(that.getToolType()) && (this.toolTypeId == null ? that.getToolTypeId() == null : this.toolTypeId.equals(that.getToolTypeId())) && (this.toolWarranty == null ? that.getToolWarranty() == null : this.toolWarranty.equals(that.getToolWarranty())) && (this.toolSalesDate == null ? that.getToolSalesDate() == null : this.toolSalesDate.equals(that.getToolSalesDate())) && (this.fmContractStartDate == null ? that.getFmContractStartDate() == null : this.fmContractStartDate.equals(that.getFmContractStartDate())) && this.toolStatus.equals(that.getToolStatus()) && (this.toolGeneration == null ? that.getToolGeneration() == null : this.toolGeneration.equals(that.getToolGeneration())) && (this.lastServiceDate == null ? that.getLastServiceDate() == null : this.lastServiceDate.equals(that.getLastServiceDate())) && this.toolGroup.equals(that.getToolGroup()) && (this.totalNoOfRepairs == null ? that.getTotalNoOfRepairs() == null : this.totalNoOfRepairs.equals(that.getTotalNoOfRepairs())) && (this.repairCost == null ? that.getRepairCost() == null : this.repairCost.equals(that.getRepairCost())) && this.lastSyncDate.equals(that.getLastSyncDate()) && this.warrantyActive == that.isWarrantyActive() && this.fleetContract == that.isFleetContract() && (this.customerSerialNo == null ? that.getCustomerSerialNo() == null : this.customerSerialNo.equals(that.getCustomerSerialNo())) && this.requestServiceType == that.getRequestServiceType()) {
                // purchaseInfo is checked last: it is equal only when both are null or
                // CardFieldFactory.equals agrees; every other path falls through to false.
                if (this.purchaseInfo == null) {
                    if (that.getPurchaseInfo() == null) {
                        return true;
                    }
                } else if (this.purchaseInfo.equals(that.getPurchaseInfo())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The running value starts as tool's hash XOR 1000003. For each later field it is multiplied
     * by 1000003 and XORed with that field's hash, using 0 for a null optional field. int overflow
     * wraps, which only mixes the bits.
     */
    public int hashCode() {
        int hashCode = (((((((((((((this.tool.hashCode() ^ 1000003) * 1000003 ^ this.toolType.hashCode()) * 1000003 ^ (this.toolTypeId == null ? 0 : this.toolTypeId.hashCode())) * 1000003 ^ (this.toolWarranty == null ? 0 : this.toolWarranty.hashCode())) * 1000003 ^ (this.toolSalesDate == null ? 0 : this.toolSalesDate.hashCode())) * 1000003 ^ (this.fmContractStartDate == null ? 0 : this.fmContractStartDate.hashCode())) * 1000003 ^ this.toolStatus.hashCode()) * 1000003 ^ (this.toolGeneration == null ? 0 : this.toolGeneration.hashCode())) * 1000003 ^ (this.lastServiceDate == null ? 0 : this.lastServiceDate.hashCode())) * 1000003 ^ this.toolGroup.hashCode()) * 1000003 ^ (this.totalNoOfRepairs == null ? 0 : this.totalNoOfRepairs.hashCode())) * 1000003 ^ (this.repairCost == null ? 0 : this.repairCost.hashCode())) * 1000003 ^ this.lastSyncDate.hashCode()) * 1000003;
        // Stays 0 when purchaseInfo is null, matching how equals treats two null purchase infos as
        // equal.
        int i = 0;
        // Booleans map to 1231 for true and 1237 for false, the values Boolean.hashCode uses. The
        // fleetContract ternary is written negated but gives the same mapping.
        int hashCode2 = ((hashCode ^ (this.warrantyActive ? 1231 : 1237)) * 1000003) ^ (!this.fleetContract ? 1237 : 1231);
        int hashCode3 = (this.customerSerialNo == null ? 0 : this.customerSerialNo.hashCode());
        int hashCode4 = this.requestServiceType;
        if (this.purchaseInfo != null) {
            i = this.purchaseInfo.hashCode();
        }
        // The last three fields go through the same multiply-then-XOR step, so the result equals
        // one unbroken chain over the eighteen fields in the order equals uses.
        return ((((((hashCode2 * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ i);
    }

    /**
     * Mutable collector that build does not reset, so later builds reuse the current values and
     * each one makes a new ToolInfoValue.
     */
    static final class ToolInfoValueBuilder extends ToolInfoBuilder {
        private String customerSerialNo;
        /**
         * The two booleans and requestServiceType are boxed so that null means never set; a
         * primitive would default to false or 0 and pass build's check unnoticed.
         */
        private Boolean fleetContract;
        private String fmContractStartDate;
        private Date lastSyncDate;
        private String lastServiceDate;
        private String repairCost;
        private Integer requestServiceType;
        private CardFieldFactory purchaseInfo;
        private String toolGeneration;
        private String toolGroup;
        private String toolSalesDate;
        private String toolStatus;
        private String toolType;
        private String toolTypeId;
        private Tool tool;
        private String totalNoOfRepairs;
        private String toolWarranty;
        private Boolean warrantyActive;

        ToolInfoValueBuilder() {
        }

        /**
         * Required setters throw NullPointerException naming the field, so a bad value fails at
         * the call rather than at build. Optional setters such as setToolTypeId store null as
         * given.
         */
        public ToolInfoBuilder setTool(Tool tool) {
            if (tool == null) {
                throw new NullPointerException("Null tool");
            }
            this.tool = tool;
            return this;
        }

        public ToolInfoBuilder setToolType(String toolType) {
            if (toolType == null) {
                throw new NullPointerException("Null toolType");
            }
            this.toolType = toolType;
            return this;
        }

        public ToolInfoBuilder setToolTypeId(String toolTypeId) {
            this.toolTypeId = toolTypeId;
            return this;
        }

        /**
         * Stored as the raw string; the builder does not derive warrantyActive from it, only
         * ToolInfo.create does.
         */
        public ToolInfoBuilder setToolWarranty(String toolWarranty) {
            this.toolWarranty = toolWarranty;
            return this;
        }

        public ToolInfoBuilder setToolSalesDate(String toolSalesDate) {
            this.toolSalesDate = toolSalesDate;
            return this;
        }

        public ToolInfoBuilder setFmContractStartDate(String fmContractStartDate) {
            this.fmContractStartDate = fmContractStartDate;
            return this;
        }

        public ToolInfoBuilder setToolStatus(String toolStatus) {
            if (toolStatus == null) {
                throw new NullPointerException("Null toolStatus");
            }
            this.toolStatus = toolStatus;
            return this;
        }

        public ToolInfoBuilder setToolGeneration(String toolGeneration) {
            this.toolGeneration = toolGeneration;
            return this;
        }

        public ToolInfoBuilder setLastServiceDate(String lastServiceDate) {
            this.lastServiceDate = lastServiceDate;
            return this;
        }

        /**
         * The builder does not derive fleetContract or requestServiceType from the group; direct
         * builder callers set all three themselves.
         */
        public ToolInfoBuilder setToolGroup(String toolGroup) {
            if (toolGroup == null) {
                throw new NullPointerException("Null toolGroup");
            }
            this.toolGroup = toolGroup;
            return this;
        }

        public ToolInfoBuilder setTotalNoOfRepairs(String totalNoOfRepairs) {
            this.totalNoOfRepairs = totalNoOfRepairs;
            return this;
        }

        public ToolInfoBuilder setRepairCost(String repairCost) {
            this.repairCost = repairCost;
            return this;
        }

        public ToolInfoBuilder setCustomerSerialNo(String customerSerialNo) {
            this.customerSerialNo = customerSerialNo;
            return this;
        }

        /**
         * Required, even though ToolInfo.create takes it as a plain argument, so create fails for
         * a null sync date.
         */
        public ToolInfoBuilder setLastSyncDate(Date lastSyncDate) {
            if (lastSyncDate == null) {
                throw new NullPointerException("Null lastSyncDate");
            }
            this.lastSyncDate = lastSyncDate;
            return this;
        }

        public ToolInfoBuilder setWarrantyActive(boolean isWarrantyActive) {
            // Boxing the value here is what marks the field as set for build.
            this.warrantyActive = Boolean.valueOf(isWarrantyActive);
            return this;
        }

        public ToolInfoBuilder setFleetContract(boolean isFleetContract) {
            this.fleetContract = Boolean.valueOf(isFleetContract);
            return this;
        }

        /**
         * Any int is accepted; ToolInfo.create supplies only 0 or 1.
         */
        public ToolInfoBuilder setRequestServiceType(int requestServiceType) {
            this.requestServiceType = Integer.valueOf(requestServiceType);
            return this;
        }

        /**
         * Optional; a null is stored and handled separately by equals and hashCode.
         */
        public ToolInfoBuilder setPurchaseInfo(CardFieldFactory purchaseInfo) {
            this.purchaseInfo = purchaseInfo;
            return this;
        }

        /**
         * Appends the name of each unset required field, with a leading space and in a fixed
         * order, so one exception reports them all. Example: with only tool and toolType set, the
         * message is "Missing required properties: toolStatus toolGroup lastSyncDate
         * isWarrantyActive isFleetContract requestServiceType".
         */
        public ToolInfo build() {
            String missing = "";
            if (this.tool == null) {
                missing = missing + " tool";
            }
            if (this.toolType == null) {
                missing = missing + " toolType";
            }
            if (this.toolStatus == null) {
                missing = missing + " toolStatus";
            }
            if (this.toolGroup == null) {
                missing = missing + " toolGroup";
            }
            if (this.lastSyncDate == null) {
                missing = missing + " lastSyncDate";
            }
            if (this.warrantyActive == null) {
                missing = missing + " isWarrantyActive";
            }
            if (this.fleetContract == null) {
                missing = missing + " isFleetContract";
            }
            if (this.requestServiceType == null) {
                missing = missing + " requestServiceType";
            }
            // Unboxing happens only after the checks, so booleanValue and intValue cannot meet a
            // null.
            if (missing.isEmpty()) {
                return new ToolInfoValue(this.tool, this.toolType, this.toolTypeId, this.toolWarranty, this.toolSalesDate, this.fmContractStartDate, this.toolStatus, this.toolGeneration, this.lastServiceDate, this.toolGroup, this.totalNoOfRepairs, this.repairCost, this.lastSyncDate, this.warrantyActive.booleanValue(), this.fleetContract.booleanValue(), this.customerSerialNo, this.requestServiceType.intValue(), this.purchaseInfo);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
