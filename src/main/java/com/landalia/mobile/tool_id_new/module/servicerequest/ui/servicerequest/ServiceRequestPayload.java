/*
 * Carries the three values the form needs to render: tool metadata, repair order support and the
 * current repair-return selection, fixed at construction.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.RepairReturnSelection;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

public class ServiceRequestPayload {

    private ToolMetaData serviceRequest;
    private OrderSupport tool;
    private RepairReturnSelection params;

    /**
     * The no-argument form leaves all three fields null, so every getter returns null.
     */
    public ServiceRequestPayload() {

    }

    /**
     * The presenter passes the request's metadata, its repair order support and a selection
     * rebuilt with the fetched contact.
     */
    public ServiceRequestPayload(ToolMetaData serviceRequest, OrderSupport tool, RepairReturnSelection params) {
        this.serviceRequest = serviceRequest;
        this.tool = tool;
        this.params = params;
    }

    public ToolMetaData getServiceRequest() {
        return serviceRequest;
    }

    public OrderSupport getTool() {
        return tool;
    }

    public RepairReturnSelection getParams() {
        return params;
    }
}
