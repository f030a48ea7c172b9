package com.landalia.mobile.tool_id_new.common.toolinfo.model;

/**
 * A tool of the customer's fleet as the back end identifies it. Built with {@link #builder()};
 * the value class is {@link ToolValue}.
 */
public abstract class Tool {

    public abstract String getCustomerId();

    public abstract String getToolId();

    public abstract String getSerialNo();

    public abstract String getMaterialNo();

    public abstract String getToolEquipmentNo();

    public abstract String getToolOriginEquipmentNo();

    public static Builder builder() {
        return new ToolValue.ToolValueBuilder();
    }

    public abstract static class Builder {

        public abstract Builder setCustomerId(String customerId);

        public abstract Builder setToolId(String toolId);

        public abstract Builder setSerialNo(String serialNo);

        public abstract Builder setMaterialNo(String materialNo);

        public abstract Builder setToolEquipmentNo(String toolEquipmentNo);

        public abstract Builder setToolOriginEquipmentNo(String toolOriginEquipmentNo);

        public abstract Tool build();
    }
}
