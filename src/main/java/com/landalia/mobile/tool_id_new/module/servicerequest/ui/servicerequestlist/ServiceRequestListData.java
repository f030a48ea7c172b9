/*
 * Holds the requests split into repair, calibration and return lists, plus their total, built by
 * the presenter and read by the activity. The constructor stores the given references, so a null
 * argument replaces the default empty list, and the activity then shows its empty state. count is
 * supplied by the caller, not computed here.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

public class ServiceRequestListData {

    private List<ServiceRequest> repairItems = new ArrayList<>();
    private List<ServiceRequest> calibrationItems = new ArrayList<>();
    private List<ServiceRequest> returnItems = new ArrayList<>();

    private int count = 0;

    public ServiceRequestListData(List<ServiceRequest> repairItems, List<ServiceRequest> calibrationItems, List<ServiceRequest> returnItems, int count) {
        this.repairItems = repairItems;
        this.calibrationItems = calibrationItems;
        this.returnItems = returnItems;
        this.count = count;
    }

    public List<ServiceRequest> getRepairItems() {
        return repairItems;
    }

    public List<ServiceRequest> getCalibrationItems() {
        return calibrationItems;
    }

    public List<ServiceRequest> getReturnItems() {
        return returnItems;
    }

    public int getCount(){
        return count;
    }
}
