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

    // Callers name the same values by other words; these read the fields above.

    public String getId() {
        return getToolId();
    }

    /** The documents of a tool are filed under its tool id. */
    public String getDocumentsTargetId() {
        return getToolId();
    }

    public String getAccountNumber() {
        return getCustomerId();
    }

    public String getSerialNumber() {
        return getSerialNo();
    }

    public String getMaterialNumber() {
        return getMaterialNo();
    }

    public String getArticleNumber() {
        return getMaterialNo();
    }

    public String getItemNumber() {
        return getMaterialNo();
    }

    public String getEquipmentNumber() {
        return getToolEquipmentNo();
    }

    /** The back end's repair orders file the tool under its equipment number. */
    public String getTagId() {
        return getToolEquipmentNo();
    }

    /** Its thing id on the IoT platform is "TID-<material>-<serial>". */
    public String getThingIdPrefix() {
        return "TID-" + getMaterialNo();
    }
    public String getThingIdSuffix() {
        return getSerialNo();
    }
    // A tool carries no contact details of its own.
    public String getEmail() {
        return null;
    }
    public String getCity() {
        return null;
    }
    public String getCountry() {
        return null;
    }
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

        public Builder setSerialNumber(String serialNumber) {
            return setSerialNo(serialNumber);
        }
        public Builder setArticleNumber(String articleNumber) {
            return setMaterialNo(articleNumber);
        }
        public Builder setEmail(String email) {
            return this;
        }
        public Builder setCity(String city) {
            return this;
        }
        public Builder setCountry(String country) {
            return this;
        }
        public abstract Tool build();
    }
}
