/*
 * Gson model of the "_links" block of a list page, holding the self link, the next-page link and
 * the summaries of orders on this page.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.queue.model.SelfLink;

import java.util.List;

public class RepairOrderPage {

    @Expose
    @SerializedName("self")
    private SelfLink self;

    @Expose
    @SerializedName("next")
    private PageLink next;

    /**
     * The only field with a getter; the repository reads a notification id from each entry.
     */
    @Expose
    @SerializedName("repair_orders")
    private List<RepairOrderSummary> repairOrders;

    public List<RepairOrderSummary> getRepairOrders() {
        return repairOrders;
    }
}
