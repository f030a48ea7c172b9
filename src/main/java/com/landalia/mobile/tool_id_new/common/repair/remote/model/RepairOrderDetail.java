/*
 * Gson model of one repair order detail response. It groups the partner, tool and quotation
 * blocks, linked ids, the status history and the document status. Only the quotation, the status
 * history and the document status have getters; RepairOrderRepository reads these three to build a
 * RepairHistory.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.queue.model.QueueLinks;

import java.util.List;

public class RepairOrderDetail {

    @Expose
    @SerializedName("_links")
    private QueueLinks _links;

    @Expose
    @SerializedName("business_partner_related_attributes")
    private PickupDetails business_partner_related_attributes;

    @Expose
    @SerializedName("tool_related_attributes")
    private ToolDetails tool_related_attributes;

    @Expose
    @SerializedName("repair_quotation_related_attributes")
    private RepairQuotation repair_quotation_related_attributes;

    /**
     * These List<Object> fields hold generic Gson values, because their element type is not
     * declared.
     */
    @Expose
    @SerializedName("replacement_material_id")
    private List<Object> replacementMaterialId;

    @Expose
    @SerializedName("linked_delivery_id")
    private List<String> linkedDeliveryId;

    @Expose
    @SerializedName("linked_repair_order_id")
    private List<Object> linkedRepairOrderId;

    @Expose
    @SerializedName("repair_notification_id")
    private String repairNotificationId;

    /**
     * Searched by the repository for the entry with the completed internal code; if this list is
     * null, the detail is rejected as unparseable.
     */
    @Expose
    @SerializedName("repair_service_status_history_related_attributes")
    private List<RepairServiceStatus> statusHistory;

    /**
     * The repository compares this to COMPLETED, ignoring case; a missing value causes the detail
     * to be rejected.
     */
    @Expose
    @SerializedName("repair_notification_document_status")
    private String documentStatus;

    public RepairQuotation getQuotation() {
        return repair_quotation_related_attributes;
    }

    public List<RepairServiceStatus> getStatusHistory() {
        return statusHistory;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

}
