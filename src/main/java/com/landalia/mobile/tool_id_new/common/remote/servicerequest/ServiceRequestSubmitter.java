/*
 * Contract for sending a service request payload, reporting only success or failure through a
 * Completable.
 */
package com.landalia.mobile.tool_id_new.common.remote.servicerequest;

import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ServiceRequestPayload;

public interface ServiceRequestSubmitter
{

    io.reactivex.Completable submit(ServiceRequestPayload payload);
}
