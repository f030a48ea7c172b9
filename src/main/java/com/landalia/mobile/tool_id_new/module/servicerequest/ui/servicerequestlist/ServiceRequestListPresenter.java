/*
 * Loads the stored service requests, sorts them by service type into three lists and hands the
 * result to the view, or passes null when there are none. The activity triggers this through
 * onDataLoaded on each resume. It also asks getRequestId for the customer id used in the order id.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;

import java.util.ArrayList;
import java.util.List;

public class ServiceRequestListPresenter implements ServiceRequestListContract.Presenter {

    private ToolDetailSource storage;
    private RepairReturnSource repository;
    private ServiceRequestListContract.View2 view;
    private LoginContract session;

    public ServiceRequestListPresenter(ToolDetailSource storage, RepairReturnSource repository, ServiceRequestListContract.View2 view, LoginContract session) {
        // All four collaborators are required; a null for any of them fails construction at once.
        if (storage == null || repository == null || view == null || session == null) throw new IllegalArgumentException();
        this.storage = storage;
        this.repository = repository;
        this.session = session;
        this.view = view;
    }

    @Override
    public void onDataLoaded() {
        loadServiceRequests();
    }

    @Override
    public void onDataFailed() {

    }

    private void loadServiceRequests() {
        List<ServiceRequest> repairItems = new ArrayList<>();
        List<ServiceRequest> calibrationItems = new ArrayList<>();
        List<ServiceRequest> returnItems = new ArrayList<>();
        List<ServiceRequest> serviceRequests = repository.getRequests();
        // With no requests, storage.hasUpdates() is called first and the view then gets null,
        // which it turns into its empty state.
        if (serviceRequests == null || serviceRequests.isEmpty()) {
            storage.hasUpdates();
            view.showServiceRequests(null);
        } else {
            for (ServiceRequest serviceRequest : serviceRequests) {
                // Requests without a selection are left out of every list and out of the count.
                if (serviceRequest.getSelection() == null)
                    continue;

                // service type 0 is a repair, 2 a calibration, anything else a return
                if (serviceRequest.getSelection().getServiceType() == 0)
                    repairItems.add(serviceRequest);
                else if (serviceRequest.getSelection().getServiceType() == 2)
                    calibrationItems.add(serviceRequest);
                else
                    returnItems.add(serviceRequest);
            }

            // Example: service types 0, 2 and 1, plus one request with no selection, give one
            // repair, one calibration, one return and a count of 3.
            int count = repairItems.size() + calibrationItems.size() + returnItems.size();
            ServiceRequestListData serviceRequestListData = new ServiceRequestListData(repairItems,
                    calibrationItems, returnItems, count);
            view.showServiceRequests(serviceRequestListData);
        }
    }

    @Override
    public String getRequestId() {
        // Falls back to (not set) when no user profile is loaded.
        return session.getUserProfile() != null ? session.getUserProfile().getCustomerId(): "(not set)";
    }
}
