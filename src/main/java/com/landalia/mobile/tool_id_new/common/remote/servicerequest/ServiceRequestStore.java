/*
 * Contract for persisting service requests and reading their history back, filtered by an integer
 * submission type.
 */
package com.landalia.mobile.tool_id_new.common.remote.servicerequest;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ToolServiceRequestHistory;

import java.util.List;

public interface ServiceRequestStore
{
    List<ToolServiceRequestHistory> loadSubmissions(int submissionType);

    void saveSubmissions(List<ServiceRequest> serviceRequestNotes);
}
