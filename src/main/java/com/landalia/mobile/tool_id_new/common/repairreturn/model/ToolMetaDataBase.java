/*
 * Holds the seven tool metadata values in final fields with getters, value equality, hashing and a
 * string form. tool, toolType, toolGroup and customerSerialNumber are required: the constructor
 * and the builder's setters throw NullPointerException on null, and build() reports any that were
 * never set. toolTypeId, toolWarranty and imageUrl are optional and may be null. A non-null
 * toolGroup is what lets ToolMetaData.isFleetTool call contains on it without a null check.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;

import java.util.Objects;

abstract class ToolMetaDataBase extends ToolMetaData {

    private final Tool tool;
    private final String toolType;
    private final String toolTypeId;
    private final String toolWarranty;
    private final String toolGroup;
    private final String imageUrl;
    private final String customerSerialNumber;

    /**
     * Each required value is checked before it is stored, so a failed check returns no object;
     * each message names the value, for example "Null toolGroup".
     */
    ToolMetaDataBase(Tool tool, String toolType, String toolTypeId, String toolWarranty, String toolGroup,
            String imageUrl, String customerSerialNumber) {
        Objects.requireNonNull(tool, "Null tool");
        this.tool = tool;
        Objects.requireNonNull(toolType, "Null toolType");
        this.toolType = toolType;
        // toolWarranty may be null or any string; ToolMetaData.isWarrantyValid returns false for a
        // blank value and also for an unparsable date, which it logs.
        this.toolTypeId = toolTypeId;
        this.toolWarranty = toolWarranty;
        Objects.requireNonNull(toolGroup, "Null toolGroup");
        this.toolGroup = toolGroup;
        this.imageUrl = imageUrl;
        Objects.requireNonNull(customerSerialNumber, "Null customerSerialNumber");
        this.customerSerialNumber = customerSerialNumber;
    }

    @Override
    public Tool getTool() {
        return tool;
    }

    @Override
    public String getToolType() {
        return toolType;
    }

    @Override
    public String getToolTypeId() {
        return toolTypeId;
    }

    @Override
    public String getToolWarranty() {
        return toolWarranty;
    }

    @Override
    public String getToolGroup() {
        return toolGroup;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getCustomerSerialNumber() {
        return customerSerialNumber;
    }

    @Override
    public String toString() {
        return "ToolMetaData{tool=" + tool + ", toolType=" + toolType + ", toolTypeId=" + toolTypeId
                + ", toolWarranty=" + toolWarranty + ", toolGroup=" + toolGroup + ", imageUrl=" + imageUrl
                + ", customerSerialNumber=" + customerSerialNumber + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ToolMetaData) {
            ToolMetaData that = (ToolMetaData) o;
            // Required fields are compared directly and the three optional ones null-safely; any
            // ToolMetaData implementation can compare equal through its getters.
            return tool.equals(that.getTool())
                    && toolType.equals(that.getToolType())
                    && (toolTypeId == null ? that.getToolTypeId() == null : toolTypeId.equals(that.getToolTypeId()))
                    && (toolWarranty == null ? that.getToolWarranty() == null
                    : toolWarranty.equals(that.getToolWarranty()))
                    && toolGroup.equals(that.getToolGroup())
                    && (imageUrl == null ? that.getImageUrl() == null : imageUrl.equals(that.getImageUrl()))
                    && customerSerialNumber.equals(that.getCustomerSerialNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003 and XOR scheme over the fields in equals order; null
        // optional values add 0.
        int h = 1;
        h *= 1000003;
        h ^= tool.hashCode();
        h *= 1000003;
        h ^= toolType.hashCode();
        h *= 1000003;
        h ^= (toolTypeId == null) ? 0 : toolTypeId.hashCode();
        h *= 1000003;
        h ^= (toolWarranty == null) ? 0 : toolWarranty.hashCode();
        h *= 1000003;
        h ^= toolGroup.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= customerSerialNumber.hashCode();
        return h;
    }

    /**
     * Required setters throw at once on null; optional setters accept null, and calling any setter
     * again replaces the earlier value.
     */
    static final class ToolMetaDataBaseBuilder extends ToolMetaData.ToolMetaDataBuilder {

        private Tool tool;
        private String toolType;
        private String toolTypeId;
        private String toolWarranty;
        private String toolGroup;
        private String imageUrl;
        private String customerSerialNumber;

        // required values
        @Override
        public ToolMetaDataBuilder setTool(Tool value) {
            Objects.requireNonNull(value, "Null tool");
            tool = value;
            return this;
        }

        @Override
        public ToolMetaDataBuilder setToolType(String value) {
            Objects.requireNonNull(value, "Null toolType");
            toolType = value;
            return this;
        }

        @Override
        public ToolMetaDataBuilder setToolGroup(String value) {
            Objects.requireNonNull(value, "Null toolGroup");
            toolGroup = value;
            return this;
        }

        @Override
        public ToolMetaDataBuilder setCustomerSerialNumber(String value) {
            Objects.requireNonNull(value, "Null customerSerialNumber");
            customerSerialNumber = value;
            return this;
        }

        // optional values
        @Override
        public ToolMetaDataBuilder setToolTypeId(String value) {
            toolTypeId = value;
            return this;
        }

        @Override
        public ToolMetaDataBuilder setToolWarranty(String value) {
            toolWarranty = value;
            return this;
        }

        @Override
        public ToolMetaDataBuilder setImageUrl(String value) {
            imageUrl = value;
            return this;
        }

        // final build
        @Override
        public ToolMetaData build() {
            // Lists every required value whose setter was never called. With only tool and
            // customerSerialNumber set, the message is "Missing required properties: toolType
            // toolGroup". Optional values are not checked.
            String missing = "";
            if (tool == null) {
                missing += " tool";
            }
            if (toolType == null) {
                missing += " toolType";
            }
            if (toolGroup == null) {
                missing += " toolGroup";
            }
            if (customerSerialNumber == null) {
                missing += " customerSerialNumber";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The returned ToolMetaDataValue passes through the constructor's null checks again,
            // so a value built here always has its required fields.
            return new ToolMetaDataValue(tool, toolType, toolTypeId, toolWarranty, toolGroup, imageUrl,
                    customerSerialNumber);
        }
    }
}
