/*
 * Abstract value base for one tool's identity, extending Tool. Five strings (customerId, toolId,
 * serialNo, materialNo, toolEquipmentNo) are required, and only toolOriginEquipmentNo may be null.
 * The constructor and the builder's setters throw NullPointerException for a null required value.
 * ToolValueBuilder.build instead lists every unset required field in one IllegalStateException
 * before it constructs a ToolValueImpl. equals accepts any Tool and compares all six fields
 * through its getters, and hashCode folds the same six.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo.model;

abstract class ToolValue extends Tool {
    private final String customerId;
    private final String materialNo;
    private final String serialNo;
    private final String toolEquipmentNo;
    private final String toolId;
    private final String toolOriginEquipmentNo;

    /**
     * Fields are checked in parameter order, so when customerId and toolId are both null the
     * message names only customerId.
     */
    ToolValue(String customerId, String toolId, String serialNo, String materialNo, String toolEquipmentNo, String toolOriginEquipmentNo) {
        if (customerId == null) {
            throw new NullPointerException("Null customerId");
        }
        this.customerId = customerId;
        if (toolId == null) {
            throw new NullPointerException("Null toolId");
        }
        this.toolId = toolId;
        if (serialNo == null) {
            throw new NullPointerException("Null serialNo");
        }
        this.serialNo = serialNo;
        if (materialNo == null) {
            throw new NullPointerException("Null materialNo");
        }
        this.materialNo = materialNo;
        if (toolEquipmentNo == null) {
            throw new NullPointerException("Null toolEquipmentNo");
        }
        this.toolEquipmentNo = toolEquipmentNo;
        // The only optional field, stored without a check.
        this.toolOriginEquipmentNo = toolOriginEquipmentNo;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getToolId() {
        return this.toolId;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getMaterialNo() {
        return this.materialNo;
    }

    public String getToolEquipmentNo() {
        return this.toolEquipmentNo;
    }

    public String getToolOriginEquipmentNo() {
        return this.toolOriginEquipmentNo;
    }

    /**
     * Prints all six fields under the label Tool, with a null origin number shown as "null".
     */
    public String toString() {
        return "Tool{customerId=" + this.customerId + ", toolId=" + this.toolId + ", serialNo=" + this.serialNo + ", materialNo=" + this.materialNo + ", toolEquipmentNo=" + this.toolEquipmentNo + ", toolOriginEquipmentNo=" + this.toolOriginEquipmentNo + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Tool) {
            Tool that = (Tool) o;
            // Returns false at the first mismatch. The five required fields are compared with
            // equals on this side without a null guard because the constructor ensures they are
            // set. toolOriginEquipmentNo matches when both are null or equal.
            if (!this.customerId.equals(that.getCustomerId()) || !this.toolId.equals(that.getToolId()) || !this.serialNo.equals(that.getSerialNo()) || !this.materialNo.equals(that.getMaterialNo()) || !this.toolEquipmentNo.equals(that.getToolEquipmentNo()) || (this.toolOriginEquipmentNo == null ? that.getToolOriginEquipmentNo() != null : !this.toolOriginEquipmentNo.equals(that.getToolOriginEquipmentNo()))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Starts from customerId's hash XOR 1000003; each later step multiplies the running value
        // by 1000003 and XORs in the next field's hash. The trailing multiply prepares the slot
        // for the optional field.
        int hashCode = (((((this.customerId.hashCode() ^ 1000003) * 1000003 ^ this.toolId.hashCode()) * 1000003 ^ this.serialNo.hashCode()) * 1000003 ^ this.materialNo.hashCode()) * 1000003 ^ this.toolEquipmentNo.hashCode()) * 1000003;
        int originHash;
        // A null toolOriginEquipmentNo contributes 0, so the result is then just the five-field
        // value above.
        if (this.toolOriginEquipmentNo == null) {
            originHash = 0;
        } else {
            originHash = this.toolOriginEquipmentNo.hashCode();
        }
        return hashCode ^ originHash;
    }

    /**
     * Setters match the constructor's rules: required ones throw NullPointerException at once on
     * null, setToolOriginEquipmentNo accepts null, and each returns the builder for chaining.
     */
    static final class ToolValueBuilder extends Builder {
        private String customerId;
        private String materialNo;
        private String serialNo;
        private String toolEquipmentNo;
        private String toolId;
        private String toolOriginEquipmentNo;

        ToolValueBuilder() {
        }

        public Builder setCustomerId(String customerId) {
            if (customerId == null) {
                throw new NullPointerException("Null customerId");
            }
            this.customerId = customerId;
            return this;
        }

        public Builder setToolId(String toolId) {
            if (toolId == null) {
                throw new NullPointerException("Null toolId");
            }
            this.toolId = toolId;
            return this;
        }

        public Builder setSerialNo(String serialNo) {
            if (serialNo == null) {
                throw new NullPointerException("Null serialNo");
            }
            this.serialNo = serialNo;
            return this;
        }

        public Builder setMaterialNo(String materialNo) {
            if (materialNo == null) {
                throw new NullPointerException("Null materialNo");
            }
            this.materialNo = materialNo;
            return this;
        }

        public Builder setToolEquipmentNo(String toolEquipmentNo) {
            if (toolEquipmentNo == null) {
                throw new NullPointerException("Null toolEquipmentNo");
            }
            this.toolEquipmentNo = toolEquipmentNo;
            return this;
        }

        public Builder setToolOriginEquipmentNo(String toolOriginEquipmentNo) {
            this.toolOriginEquipmentNo = toolOriginEquipmentNo;
            return this;
        }

        /**
         * Checks every required field and reports all missing ones together. Example: with only
         * customerId and toolId set, build throws IllegalStateException with the message "Missing
         * required properties: serialNo materialNo toolEquipmentNo".
         */
        public Tool build() {
            String missing = "";
            if (this.customerId == null) {
                missing = missing + " customerId";
            }
            if (this.toolId == null) {
                missing = missing + " toolId";
            }
            if (this.serialNo == null) {
                missing = missing + " serialNo";
            }
            if (this.materialNo == null) {
                missing = missing + " materialNo";
            }
            if (this.toolEquipmentNo == null) {
                missing = missing + " toolEquipmentNo";
            }
            if (missing.isEmpty()) {
                // Arguments follow this class's constructor order, and the concrete type returned
                // is ToolValueImpl.
                return new ToolValueImpl(this.customerId, this.toolId, this.serialNo, this.materialNo, this.toolEquipmentNo, this.toolOriginEquipmentNo);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
