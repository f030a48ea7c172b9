/*
 * One tool record from the tools API. Gson fills the flat identifier strings directly and builds
 * each nested block (status, repair, fleet, sales order, price) into its own type from the
 * matching snake_case object. A key absent from the JSON leaves its field null. A chain such as
 * getRepairRelatedAttributes().getTotalNumberOfRepairs() therefore needs a null check on the block
 * first. Identifiers are Strings, so they are passed on as received, without numeric parsing.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class Tool {
    /**
     * The _links object is mapped into SelfLink, the same type ToolsResponse uses for its own
     * _links.
     */
    @Expose
    @SerializedName("_links")
    private SelfLink links;
    @Expose
    @SerializedName("tool_group")
    private String toolGroup;
    @Expose
    @SerializedName("tool_type")
    private String toolType;
    @Expose
    @SerializedName("material_number")
    private String materialNumber;
    @Expose
    @SerializedName("serial_number")
    private String serialNumber;
    @Expose
    @SerializedName("customer_id")
    private String customerId;
    @Expose
    @SerializedName("parent_equipment_number")
    private String parentEquipmentNumber;
    @Expose
    @SerializedName("equipment_number")
    private String equipmentNumber;
    @Expose
    @SerializedName("last_event_code")
    private String lastEventCode;
    @Expose
    @SerializedName("last_event_date")
    private String lastEventDate;
    @Expose
    @SerializedName("customer_serial_number")
    private String customerSerialNumber;
    /**
     * Each nested attribute field below maps one JSON object onto its class. Swapping a field's
     * type changes which keys are read from that object, and it also changes what the matching
     * getter returns.
     */
    @Expose
    @SerializedName("tool_status_related_attributes")
    private ToolStatusAttributes toolStatusRelatedAttributes;
    @Expose
    @SerializedName("repair_related_attributes")
    private RepairAttributes repairRelatedAttributes;
    @Expose
    @SerializedName("fleet_related_attributes")
    private ToolDetails fleetRelatedAttributes;
    @Expose
    @SerializedName("sales_order_related_attributes")
    private SalesOrderAttributes salesOrderRelatedAttributes;
    @Expose
    @SerializedName("price_related_attributes")
    private Price priceRelatedAttributes;
    @Expose
    @SerializedName("origin_equipment_number")
    private String originEquipmentNumber;
    @Expose
    @SerializedName("tool_type_id")
    private String toolTypeId;
    @Expose
    @SerializedName("tool_generation")
    private String toolGeneration;

    public String getToolGroup() {
        return toolGroup;
    }

    public String getToolType() {
        return toolType;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getCustomerSerialNumber() {
        return customerSerialNumber;
    }

    public ToolStatusAttributes getToolStatusRelatedAttributes() {
        return toolStatusRelatedAttributes;
    }

    public RepairAttributes getRepairRelatedAttributes() {
        return repairRelatedAttributes;
    }

    public ToolDetails getFleetRelatedAttributes() {
        return fleetRelatedAttributes;
    }

    public SalesOrderAttributes getSalesOrderRelatedAttributes() {
        return salesOrderRelatedAttributes;
    }

    public Price getPriceRelatedAttributes() {
        return priceRelatedAttributes;
    }

    public String getOriginEquipmentNumber() {
        return originEquipmentNumber;
    }

    public String getToolTypeId() {
        return toolTypeId;
    }

    public String getToolGeneration() {
        return toolGeneration;
    }
}
