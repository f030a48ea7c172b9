/*
 * Holds the three request values in final fields with getters, value equality, hashing and a
 * string form, leaving Parcel support to ServiceRequestValue. toolMetaData and repairOrderSupport
 * are non-null in every instance because the constructor rejects null. selection may be null. The
 * nested builder enforces the same rule earlier, at the setters.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

import java.util.Objects;

abstract class ServiceRequestBase extends ServiceRequest {

    private final RepairReturnSelection selection;
    private final ToolMetaData toolMetaData;
    private final OrderSupport repairOrderSupport;

    /**
     * Null metadata or order support throws NullPointerException with the message "Null
     * toolMetaData" or "Null repairOrderSupport"; selection is stored as given.
     */
    ServiceRequestBase(RepairReturnSelection selection, ToolMetaData toolMetaData, OrderSupport repairOrderSupport) {
        this.selection = selection;
        Objects.requireNonNull(toolMetaData, "Null toolMetaData");
        this.toolMetaData = toolMetaData;
        Objects.requireNonNull(repairOrderSupport, "Null repairOrderSupport");
        this.repairOrderSupport = repairOrderSupport;
    }

    @Override
    public RepairReturnSelection getSelection() {
        return selection;
    }

    @Override
    public ToolMetaData getToolMetaData() {
        return toolMetaData;
    }

    @Override
    public OrderSupport getRepairOrderSupport() {
        return repairOrderSupport;
    }

    @Override
    public String toString() {
        return "ServiceRequest{repairReturnUserSelection=" + selection + ", toolMetaData=" + toolMetaData
                + ", repairOrderSupport=" + repairOrderSupport + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceRequest) {
            ServiceRequest that = (ServiceRequest) o;
            // Only selection needs a null-safe comparison, since the constructor guarantees the
            // other two fields are non-null.
            return (selection == null ? that.getSelection() == null : selection.equals(that.getSelection()))
                    && toolMetaData.equals(that.getToolMetaData())
                    && repairOrderSupport.equals(that.getRepairOrderSupport());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same 1000003 multiply-and-XOR scheme as the selection, with a null selection
        // contributing 0.
        int h = 1;
        h *= 1000003;
        h ^= (selection == null) ? 0 : selection.hashCode();
        h *= 1000003;
        h ^= toolMetaData.hashCode();
        h *= 1000003;
        h ^= repairOrderSupport.hashCode();
        return h;
    }

    static final class ServiceRequestBaseBuilder extends ServiceRequest.ServiceRequestBuilder {

        private RepairReturnSelection selection;
        private ToolMetaData toolMetaData;
        private OrderSupport repairOrderSupport;

        /**
         * Accepts null, leaving the request without a selection.
         */
        @Override
        public ServiceRequestBuilder setSelection(RepairReturnSelection value) {
            selection = value;
            return this;
        }

        @Override
        public ServiceRequestBuilder setToolMetaData(ToolMetaData value) {
            Objects.requireNonNull(value, "Null toolMetaData");
            toolMetaData = value;
            return this;
        }

        @Override
        public ServiceRequestBuilder setRepairOrderSupport(OrderSupport value) {
            Objects.requireNonNull(value, "Null repairOrderSupport");
            repairOrderSupport = value;
            return this;
        }

        @Override
        public ServiceRequest build() {
            String missing = "";
            if (toolMetaData == null) {
                missing += " toolMetaData";
            }
            if (repairOrderSupport == null) {
                missing += " repairOrderSupport";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ServiceRequestValue(selection, toolMetaData, repairOrderSupport);
        }

    }
}
