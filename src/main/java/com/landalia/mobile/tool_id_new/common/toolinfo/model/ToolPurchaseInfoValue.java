/*
 * Abstract value base for the purchase details a ToolInfo carries, extending CardFieldFactory.
 * customerId is required and is checked for null both in the constructor and by the builder; the
 * other five strings may be null. equals accepts any CardFieldFactory and compares all six fields
 * through its getters. hashCode folds the same six fields with a multiply-by-1000003-then-XOR
 * chain, so equal instances hash alike. ToolPurchaseInfoValueBuilder collects the values, and
 * build() passes them to ToolPurchaseInfoImpl.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo.model;

abstract class ToolPurchaseInfoValue extends CardFieldFactory {
    private final String customerId;
    private final String fleetInventoryNo;
    private final String fleetManagementOrgRef;
    private final String fleetUntil;
    private final String invoiceNo;
    private final String salesOrderNo;

    /**
     * Parameter order is customerId, fleetUntil, fleetManagementOrgRef, fleetInventoryNo,
     * salesOrderNo, invoiceNo. build passes its values to ToolPurchaseInfoImpl in this same order,
     * so any reordering must be matched there.
     */
    ToolPurchaseInfoValue(String customerId2, String fleetUntil2, String fleetManagementOrgRef2, String fleetInventoryNo2, String salesOrderNo2, String invoiceNo2) {
        if (customerId2 == null) {
            throw new NullPointerException("Null customerId");
        }
        this.customerId = customerId2;
        this.fleetUntil = fleetUntil2;
        this.fleetManagementOrgRef = fleetManagementOrgRef2;
        this.fleetInventoryNo = fleetInventoryNo2;
        this.salesOrderNo = salesOrderNo2;
        this.invoiceNo = invoiceNo2;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getFleetUntil() {
        return this.fleetUntil;
    }

    public String getFleetManagementOrgRef() {
        return this.fleetManagementOrgRef;
    }

    public String getFleetInventoryNo() {
        return this.fleetInventoryNo;
    }

    public String getSalesOrderNo() {
        return this.salesOrderNo;
    }

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    /**
     * Prints every field under the label ToolPurchaseInfo, with null fields shown as "null".
     */
    public String toString() {
        String str = "ToolPurchaseInfo{customerId=" + this.customerId + ", fleetUntil=" + this.fleetUntil + ", fleetManagementOrgRef=" + this.fleetManagementOrgRef + ", fleetInventoryNo=" + this.fleetInventoryNo + ", salesOrderNo=" + this.salesOrderNo + ", invoiceNo=" + this.invoiceNo + "}";
        return str;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CardFieldFactory) {
            CardFieldFactory that = (CardFieldFactory) o;
            // Returns false at the first mismatch. Optional fields match when both are null or
            // equal by String.equals, so null never matches a non-null value.
            if (!this.customerId.equals(that.getCustomerId()) || (this.fleetUntil == null ? that.getFleetUntil() != null : !this.fleetUntil.equals(that.getFleetUntil())) || (this.fleetManagementOrgRef == null ? that.getFleetManagementOrgRef() != null : !this.fleetManagementOrgRef.equals(that.getFleetManagementOrgRef())) || (this.fleetInventoryNo == null ? that.getFleetInventoryNo() != null : !this.fleetInventoryNo.equals(that.getFleetInventoryNo())) || (this.salesOrderNo == null ? that.getSalesOrderNo() != null : !this.salesOrderNo.equals(that.getSalesOrderNo())) || (this.invoiceNo == null ? that.getInvoiceNo() != null : !this.invoiceNo.equals(that.getInvoiceNo()))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Null optional fields contribute 0. Example: with only customerId set, its hash c becomes (c
     * ^ 1000003) multiplied by 1000003 five times, wrapping on int overflow.
     */
    public int hashCode() {
        return (((((this.customerId.hashCode() ^ 1000003) * 1000003 ^ (this.fleetUntil == null ? 0 : this.fleetUntil.hashCode())) * 1000003 ^ (this.fleetManagementOrgRef == null ? 0 : this.fleetManagementOrgRef.hashCode())) * 1000003 ^ (this.fleetInventoryNo == null ? 0 : this.fleetInventoryNo.hashCode())) * 1000003 ^ (this.salesOrderNo == null ? 0 : this.salesOrderNo.hashCode())) * 1000003 ^ (this.invoiceNo == null ? 0 : this.invoiceNo.hashCode());
    }

    /**
     * Only setCustomerId rejects null; the other setters store null as given. build checks
     * customerId again because it may never have been set.
     */
    static final class ToolPurchaseInfoValueBuilder extends Builder {
        private String customerId;
        private String fleetInventoryNo;
        private String fleetManagementOrgRef;
        private String fleetUntil;
        private String invoiceNo;
        private String salesOrderNo;

        ToolPurchaseInfoValueBuilder() {
        }

        public Builder setCustomerId(String customerId2) {
            if (customerId2 == null) {
                throw new NullPointerException("Null customerId");
            }
            this.customerId = customerId2;
            return this;
        }

        public Builder setFleetUntil(String fleetUntil2) {
            this.fleetUntil = fleetUntil2;
            return this;
        }

        public Builder setFleetManagementOrgRef(String fleetManagementOrgRef2) {
            this.fleetManagementOrgRef = fleetManagementOrgRef2;
            return this;
        }

        public Builder setFleetInventoryNo(String fleetInventoryNo2) {
            this.fleetInventoryNo = fleetInventoryNo2;
            return this;
        }

        public Builder setSalesOrderNo(String salesOrderNo2) {
            this.salesOrderNo = salesOrderNo2;
            return this;
        }

        public Builder setInvoiceNo(String invoiceNo2) {
            this.invoiceNo = invoiceNo2;
            return this;
        }

        /**
         * With customerId unset, the exception message is "Missing required properties:
         * customerId".
         */
        public CardFieldFactory build() {
            String missing = "";
            if (this.customerId == null) {
                missing = missing + " customerId";
            }
            if (missing.isEmpty()) {
                return new ToolPurchaseInfoImpl(this.customerId, this.fleetUntil, this.fleetManagementOrgRef, this.fleetInventoryNo, this.salesOrderNo, this.invoiceNo);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
