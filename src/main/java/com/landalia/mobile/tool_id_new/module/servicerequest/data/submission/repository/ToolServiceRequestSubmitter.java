/*
 * Contract for posting a list of service requests with their pickup and delivery details as one
 * Completable, and for reading earlier submissions of one submission type as a map keyed by a
 * string.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ToolServiceRequestHistory;

import java.util.List;
import java.util.Map;

public interface ToolServiceRequestSubmitter
{
    io.reactivex.Completable submit(PickupDelivery account, List<ServiceRequest> requests);

    Map<String, ToolServiceRequestHistory> loadHistory(int submissionType);
}
