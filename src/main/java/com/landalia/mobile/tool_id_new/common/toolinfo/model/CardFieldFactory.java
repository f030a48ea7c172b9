package com.landalia.mobile.tool_id_new.common.toolinfo.model;

/**
 * The purchase and fleet data of a tool shown on its business card: customer, fleet contract end
 * date, organisational reference, fleet inventory number, sales order and invoice number. Only
 * the customer is required. The value class is {@link ToolPurchaseInfoValue}.
 */
public abstract class CardFieldFactory {

    public abstract String getCustomerId();

    public abstract String getFleetUntil();

    public abstract String getFleetManagementOrgRef();

    public abstract String getFleetInventoryNo();

    public abstract String getSalesOrderNo();

    public abstract String getInvoiceNo();

    /** The fleet contract's end date; the same as {@link #getFleetUntil()}. */
    public String getFleetEndDate() {
        return getFleetUntil();
    }

    /** The same as {@link #getFleetManagementOrgRef()}. */
    public String getOrganizationalReference() {
        return getFleetManagementOrgRef();
    }

    /** The same as {@link #getFleetInventoryNo()}. */
    public String getInventoryNumber() {
        return getFleetInventoryNo();
    }

    /** The same as {@link #getSalesOrderNo()}. */
    public String getSalesOrderNumber() {
        return getSalesOrderNo();
    }

    /** The same as {@link #getInvoiceNo()}. */
    public String getInvoiceNumber() {
        return getInvoiceNo();
    }

    public static CardFieldFactory create(String customerId, String fleetUntil, String fleetManagementOrgRef,
                                          String fleetInventoryNo, String salesOrderNo, String invoiceNo) {
        return builder()
                .setCustomerId(customerId)
                .setFleetUntil(fleetUntil)
                .setFleetManagementOrgRef(fleetManagementOrgRef)
                .setFleetInventoryNo(fleetInventoryNo)
                .setSalesOrderNo(salesOrderNo)
                .setInvoiceNo(invoiceNo)
                .build();
    }

    // The tool details record names the same six values by its own words.
    public String getName() {
        return getCustomerId();
    }

    public String getType() {
        return getFleetUntil();
    }

    public String getSerial() {
        return getFleetManagementOrgRef();
    }

    public String getRevision() {
        return getFleetInventoryNo();
    }

    public String getFirmware() {
        return getSalesOrderNo();
    }

    public String getCatalog() {
        return getInvoiceNo();
    }

    public static Builder builder() {
        return new ToolPurchaseInfoValue.ToolPurchaseInfoValueBuilder();
    }

    public abstract static class Builder {

        public abstract Builder setCustomerId(String customerId);

        public abstract Builder setFleetUntil(String fleetUntil);

        public abstract Builder setFleetManagementOrgRef(String fleetManagementOrgRef);

        public abstract Builder setFleetInventoryNo(String fleetInventoryNo);

        public abstract Builder setSalesOrderNo(String salesOrderNo);

        public abstract Builder setInvoiceNo(String invoiceNo);

        public Builder setName(String value) {
            return setCustomerId(value);
        }

        public Builder setType(String value) {
            return setFleetUntil(value);
        }

        public Builder setSerial(String value) {
            return setFleetManagementOrgRef(value);
        }

        public Builder setRevision(String value) {
            return setFleetInventoryNo(value);
        }

        public Builder setFirmware(String value) {
            return setSalesOrderNo(value);
        }

        public Builder setCatalog(String value) {
            return setInvoiceNo(value);
        }

        public abstract CardFieldFactory build();
    }
}
