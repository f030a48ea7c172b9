/*
 * Immutable value that pairs a ToolInfo with two strings, customerName and customerOriginId. The
 * ToolInfoModel getters expose these as getTool, getSerialNo and getMaterialNo. Only the nested
 * Builder constructs it, and its build fails unless all three values were set, so no field of a
 * built instance is null. equals and hashCode use exactly these three values, with equals reading
 * the other object through its getters.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;

import java.util.Objects;

final class ToolDetailViewModel extends ToolInfoModel {

    private final ToolInfo toolInfo;
    private final String customerName;
    private final String customerOriginId;

    private ToolDetailViewModel(ToolInfo toolInfo, String customerName, String customerOriginId) {
        this.toolInfo = toolInfo;
        this.customerName = customerName;
        this.customerOriginId = customerOriginId;
    }

    @Override
    public ToolInfo getTool() {
        return toolInfo;
    }

    @Override
    public String getSerialNo() {
        return customerName;
    }

    @Override
    public String getMaterialNo() {
        return customerOriginId;
    }

    @Override
    public String toString() {
        return "ToolDetailViewModel{toolInfo=" + toolInfo + ", customerName=" + customerName + ", customerOriginId=" + customerOriginId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ToolInfoModel, not only this class, can compare equal when its three getters return
        // equal values. This object's own fields are non-null by construction, so the equals calls
        // made on them cannot throw.
        if (o instanceof ToolInfoModel) {
            ToolInfoModel that = (ToolInfoModel) o;
            return toolInfo.equals(that.getTool())
                    && customerName.equals(that.getSerialNo())
                    && customerOriginId.equals(that.getMaterialNo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR mix over toolInfo, customerName and
        // customerOriginId, in that order. Int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= toolInfo.hashCode();
        h *= 1000003;
        h ^= customerName.hashCode();
        h *= 1000003;
        h ^= customerOriginId.hashCode();
        return h;
    }

    /**
     * Builder that requires all three properties to be set before building.
     */
    static final class Builder extends ToolInfoModel.Builder {
        private ToolInfo toolInfo;
        private String customerName;
        private String customerOriginId;

        @Override
        public ToolInfoModel.Builder setTool(ToolInfo toolInfo) {
            // Null is rejected here with a NullPointerException naming the field, rather than
            // being left for build to report.
            Objects.requireNonNull(toolInfo, "Null toolInfo");
            this.toolInfo = toolInfo;
            return this;
        }

        @Override
        public ToolInfoModel.Builder setSerialNo(String customerName) {
            Objects.requireNonNull(customerName, "Null customerName");
            this.customerName = customerName;
            return this;
        }

        @Override
        public ToolInfoModel.Builder setMaterialNo(String customerOriginId) {
            Objects.requireNonNull(customerOriginId, "Null customerOriginId");
            this.customerOriginId = customerOriginId;
            return this;
        }

        @Override
        public ToolInfoModel build() {
            // Names all unset properties in one exception instead of failing on the first. For
            // example, when only customerOriginId was set, " toolInfo customerName" is appended to
            // the message.
            String missing = "";
            if (toolInfo == null) {
                missing += " toolInfo";
            }
            if (customerName == null) {
                missing += " customerName";
            }
            if (customerOriginId == null) {
                missing += " customerOriginId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ToolDetailViewModel(toolInfo, customerName, customerOriginId);
        }
    }
}
