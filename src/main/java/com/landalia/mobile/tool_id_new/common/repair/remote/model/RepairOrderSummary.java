/*
 * Gson model for one entry in a repair order list. It carries the order, tool and customer
 * identifiers, order type, status, country and creation date. Only the notification id is exposed,
 * and the repository passes it into the detail endpoint path.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepairOrderSummary {

    @Expose
    @SerializedName("href")
    private String href;

    /**
     * Key that RepairOrderApi.getRepairOrderDetail uses to fetch the full order.
     */
    @Expose
    @SerializedName("repair_notification_id")
    private String repairNotificationId;

    @Expose
    @SerializedName("repair_order_type")
    private String orderType;

    @Expose
    @SerializedName("repair_notification_document_status")
    private String documentStatus;

    @Expose
    @SerializedName("equipment_number")
    private String equipmentNumber;

    @Expose
    @SerializedName("material_number")
    private String materialNumber;

    @Expose
    @SerializedName("serial_number")
    private String serialNumber;

    @Expose
    @SerializedName("tool_type")
    private String toolType;

    @Expose
    @SerializedName("tool_generation")
    private String toolGeneration;

    @Expose
    @SerializedName("sold_to_customer_id")
    private String soldToCustomerId;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("organizational_reference")
    private String organizationalReference;

    /**
     * Kept as the raw server string; the list request sorts results by this field, newest first.
     */
    @Expose
    @SerializedName("repair_order_creation_date")
    private String creationDate;

    @Expose
    @SerializedName("inventory_key")
    private String inventoryKey;

    public String getRepairNotificationId() {
        return repairNotificationId;
    }

}
