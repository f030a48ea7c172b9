/*
 * Holds what the summary screen shows: the order details and three lists of service requests split
 * by category, plus a combined list for submission. The lists start empty and non-null, while the
 * order details stay null until set.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;

import java.util.ArrayList;
import java.util.List;

public class SummaryModel {

    /**
     * Package-private and null until setOrderDetails runs.
     */
    PickupDelivery orderDetails;
    private List<ServiceRequest> repairItems = new ArrayList<>();
    private List<ServiceRequest> serviceCertItems = new ArrayList<>();
    private List<ServiceRequest> fleetReturnItems = new ArrayList<>();


    public PickupDelivery getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(PickupDelivery orderDetails) {
        this.orderDetails = orderDetails;
    }

    public List<ServiceRequest> getRepairItems() {
        return repairItems;
    }

    /**
     * Setters keep the list passed in; a null list here would make getAllItems throw.
     */
    public void setRepairItems(List<ServiceRequest> repairItems) {
        this.repairItems = repairItems;
    }

    public List<ServiceRequest> getServiceCertItems() {
        return serviceCertItems;
    }

    public void setServiceCertItems(List<ServiceRequest> serviceCertItems) {
        this.serviceCertItems = serviceCertItems;
    }

    public List<ServiceRequest> getFleetReturnItems() {
        return fleetReturnItems;
    }

    public void setFleetReturnItems(List<ServiceRequest> fleetReturnItems) {
        this.fleetReturnItems = fleetReturnItems;
    }

    /**
     * Returns a new list each call, repair items first, then service certificate, then fleet
     * return; with 2, 1 and 0 items it holds 3.
     */
    public ArrayList<ServiceRequest> getAllItems() {
        ArrayList<ServiceRequest> allItems = new ArrayList<>();
        allItems.addAll(repairItems);
        allItems.addAll(serviceCertItems);
        allItems.addAll(fleetReturnItems);
        return allItems;
    }

}
