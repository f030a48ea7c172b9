/*
 * Abstract model of one repair return request: an optional RepairReturnSelection, plus tool
 * metadata and order support that must be present. builder() returns a fresh package-private
 * builder whose build() yields a ServiceRequestValue.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

/**
 * Model class for a repair return service request.
 */
@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted"})
public abstract class ServiceRequest implements Parcelable {

    public static ServiceRequest.ServiceRequestBuilder builder() {
        return new ServiceRequestBase.ServiceRequestBaseBuilder();
    }

    public abstract RepairReturnSelection getSelection();

    public abstract ToolMetaData getToolMetaData();

    public abstract OrderSupport getRepairOrderSupport();

    public static abstract class ServiceRequestBuilder {
        /**
         * No null check here; a request may be built without a selection, which countLoanTools and
         * countPackagingRequests then skip.
         */
        public abstract ServiceRequest.ServiceRequestBuilder setSelection(RepairReturnSelection value);

        // required, set-once variables
        public abstract ServiceRequest.ServiceRequestBuilder setToolMetaData(ToolMetaData value);

        public abstract ServiceRequest.ServiceRequestBuilder setRepairOrderSupport(OrderSupport value);

        // final build
        public abstract ServiceRequest build();

    }
}
