/*
 * Holds one immutable snapshot of a tool's usage figures as display-ready strings, created only
 * through the nested builder because the constructor is private. The builder collects values
 * through chained setters and rejects null at set time for seven required String properties. Its
 * build() then checks that each of the eight required properties was set before it calls the
 * constructor. Equality accepts any ToolUsageInfo and compares property by property through its
 * getters. hashCode mixes the same seventeen values in declaration order, so the two stay
 * consistent for instances of this class.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import java.util.Objects;

/**
 * Instances come only from FasteningToolInfoBuilder.build(), so deviceType, toolName,
 * totalNoOfFastenings, batteryPercentage, lastSyncDate, hardwareRevision and softwareRevision are
 * never null here. The cleaning and maintenance counts, intervals and percentages, lastCleanedOn,
 * lastServicedOn and settingsLeft may be null when the builder never received them.
 */
final class FasteningToolInfo extends ToolUsageInfo {
    private final String deviceType;
    private final String toolName;
    private final String totalNoOfFastenings;
    /**
     * Stored as a primitive; the builder keeps it as a Boolean so that build() can tell an unset
     * flag from false.
     */
    private final boolean showLastServiceSection;
    private final String noOfFasteningsSinceLastCleaning;
    private final String noOfFasteningsSinceLastMaintenance;
    private final String cleaningPercentage;
    private final String maintenancePercentage;
    private final String batteryPercentage;
    private final String maintenanceInterval;
    private final String cleaningInterval;
    private final String lastCleanedOn;
    private final String lastServicedOn;
    private final String lastSyncDate;
    private final String hardwareRevision;
    private final String softwareRevision;
    private final String settingsLeft;

    /**
     * Stores the arguments without checks and relies on build() for validation. Every parameter
     * but one is a String, so a swapped pair in the build() call would still compile and silently
     * put values in the wrong properties.
     */
    private FasteningToolInfo(String deviceType, String toolName, String totalNoOfFastenings, boolean showLastServiceSection, String noOfFasteningsSinceLastCleaning, String noOfFasteningsSinceLastMaintenance, String cleaningPercentage, String maintenancePercentage, String batteryPercentage, String maintenanceInterval, String cleaningInterval, String lastCleanedOn, String lastServicedOn, String lastSyncDate, String hardwareRevision, String softwareRevision, String settingsLeft) {
        this.deviceType = deviceType;
        this.toolName = toolName;
        this.totalNoOfFastenings = totalNoOfFastenings;
        this.showLastServiceSection = showLastServiceSection;
        this.noOfFasteningsSinceLastCleaning = noOfFasteningsSinceLastCleaning;
        this.noOfFasteningsSinceLastMaintenance = noOfFasteningsSinceLastMaintenance;
        this.cleaningPercentage = cleaningPercentage;
        this.maintenancePercentage = maintenancePercentage;
        this.batteryPercentage = batteryPercentage;
        this.maintenanceInterval = maintenanceInterval;
        this.cleaningInterval = cleaningInterval;
        this.lastCleanedOn = lastCleanedOn;
        this.lastServicedOn = lastServicedOn;
        this.lastSyncDate = lastSyncDate;
        this.hardwareRevision = hardwareRevision;
        this.softwareRevision = softwareRevision;
        this.settingsLeft = settingsLeft;
    }

    /**
     * The getters return the stored values as they are, including null for unset optional
     * properties; equals() reads the other object only through these accessors.
     */
    @Override
    public String getDeviceType() {
        return this.deviceType;
    }

    @Override
    public String getToolName() {
        return this.toolName;
    }

    @Override
    public String getTotalNoOfFastenings() {
        return this.totalNoOfFastenings;
    }

    @Override
    public boolean isShowLastServiceSection() {
        return this.showLastServiceSection;
    }

    @Override
    public String getNoOfFasteningsSinceLastCleaning() {
        return this.noOfFasteningsSinceLastCleaning;
    }

    @Override
    public String getNoOfFasteningsSinceLastMaintenance() {
        return this.noOfFasteningsSinceLastMaintenance;
    }

    @Override
    public String getCleaningPercentage() {
        return this.cleaningPercentage;
    }

    @Override
    public String getMaintenancePercentage() {
        return this.maintenancePercentage;
    }

    @Override
    public String getBatteryPercentage() {
        return this.batteryPercentage;
    }

    @Override
    public String getMaintenanceInterval() {
        return this.maintenanceInterval;
    }

    @Override
    public String getCleaningInterval() {
        return this.cleaningInterval;
    }

    @Override
    public String getLastCleanedOn() {
        return this.lastCleanedOn;
    }

    @Override
    public String getLastServicedOn() {
        return this.lastServicedOn;
    }

    @Override
    public String getLastSyncDate() {
        return this.lastSyncDate;
    }

    @Override
    public String getHardwareRevision() {
        return this.hardwareRevision;
    }

    @Override
    public String getSoftwareRevision() {
        return this.softwareRevision;
    }

    @Override
    public String getSettingsLeft() {
        return this.settingsLeft;
    }

    @Override
    public String toString() {
        // Renders every property as name=value in declaration order; an unset optional property
        // appears as the text null, because string concatenation converts a null reference that
        // way.
        return "FasteningToolInfoViewModel{deviceType=" + this.deviceType + ", toolName=" + this.toolName + ", totalNoOfFastenings=" + this.totalNoOfFastenings + ", showLastServiceSection=" + this.showLastServiceSection + ", noOfFasteningsSinceLastCleaning=" + this.noOfFasteningsSinceLastCleaning + ", noOfFasteningsSinceLastMaintenance=" + this.noOfFasteningsSinceLastMaintenance + ", cleaningPercentage=" + this.cleaningPercentage + ", maintenancePercentage=" + this.maintenancePercentage + ", batteryPercentage=" + this.batteryPercentage + ", maintenanceInterval=" + this.maintenanceInterval + ", cleaningInterval=" + this.cleaningInterval + ", lastCleanedOn=" + this.lastCleanedOn + ", lastServicedOn=" + this.lastServicedOn + ", lastSyncDate=" + this.lastSyncDate + ", hardwareRevision=" + this.hardwareRevision + ", softwareRevision=" + this.softwareRevision + ", settingsLeft=" + this.settingsLeft + "}";
    }

    /**
     * Accepts any ToolUsageInfo, not only this class, and reads the other side through its
     * getters, so an object of another subclass holding the same seventeen values also compares
     * equal. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ToolUsageInfo)) {
            return false;
        }
        ToolUsageInfo that = (ToolUsageInfo) object;
        // These four properties are required, so calling equals on this side's value cannot throw;
        // a null from the other side simply yields false.
        if (this.deviceType.equals(that.getDeviceType()) && this.toolName.equals(that.getToolName()) && this.totalNoOfFastenings.equals(that.getTotalNoOfFastenings()) && this.showLastServiceSection == that.isShowLastServiceSection()) {
            // Optional properties all follow one pattern: both null counts as a match, one null
            // and one not is a mismatch, and otherwise String.equals decides.
            String optionalValue = this.noOfFasteningsSinceLastCleaning;
            if (optionalValue == null) {
                if (that.getNoOfFasteningsSinceLastCleaning() != null) {
                    return false;
                }
            } else if (!optionalValue.equals(that.getNoOfFasteningsSinceLastCleaning())) {
                return false;
            }
            optionalValue = this.noOfFasteningsSinceLastMaintenance;
            if (optionalValue == null) {
                if (that.getNoOfFasteningsSinceLastMaintenance() != null) {
                    return false;
                }
            } else if (!optionalValue.equals(that.getNoOfFasteningsSinceLastMaintenance())) {
                return false;
            }
            optionalValue = this.cleaningPercentage;
            if (optionalValue == null) {
                if (that.getCleaningPercentage() != null) {
                    return false;
                }
            } else if (!optionalValue.equals(that.getCleaningPercentage())) {
                return false;
            }
            optionalValue = this.maintenancePercentage;
            // Combines the optional maintenancePercentage check with the required
            // batteryPercentage one in a single condition.
            if (!((optionalValue == null ? that.getMaintenancePercentage() == null : optionalValue.equals(that.getMaintenancePercentage())) && this.batteryPercentage.equals(that.getBatteryPercentage()))) {
                return false;
            }
            optionalValue = this.maintenanceInterval;
            if (optionalValue == null) {
                if (that.getMaintenanceInterval() != null) {
                    return false;
                }
            } else if (!optionalValue.equals(that.getMaintenanceInterval())) {
                return false;
            }
            optionalValue = this.cleaningInterval;
            if (optionalValue == null) {
                if (that.getCleaningInterval() != null) {
                    return false;
                }
            } else if (!optionalValue.equals(that.getCleaningInterval())) {
                return false;
            }
            optionalValue = this.lastCleanedOn;
            if (optionalValue == null) {
                if (that.getLastCleanedOn() != null) {
                    return false;
                }
            } else if (!optionalValue.equals(that.getLastCleanedOn())) {
                return false;
            }
            optionalValue = this.lastServicedOn;
            // lastServicedOn is optional and null-aware; lastSyncDate and the two revisions are
            // required and compared directly.
            if ((optionalValue == null ? that.getLastServicedOn() == null : optionalValue.equals(that.getLastServicedOn())) && this.lastSyncDate.equals(that.getLastSyncDate()) && this.hardwareRevision.equals(that.getHardwareRevision()) && this.softwareRevision.equals(that.getSoftwareRevision())) {
                String settingsLeft = this.settingsLeft;
                // settingsLeft is optional, and once everything before it has matched, its
                // comparison decides the result.
                return settingsLeft == null ? that.getSettingsLeft() == null : settingsLeft.equals(that.getSettingsLeft());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the properties in declaration order. The running value starts at 1000003, and for each
     * property it is XORed with that property's hash (0 for a null optional) and multiplied by
     * 1000003. The final XOR with settingsLeft has no multiplication after it. Int overflow wraps
     * silently, which only scrambles the value further. Equal instances of this class therefore
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode;
        // XORing deviceType's hash with 1000003 first is the same as starting the fold from
        // 1000003.
        int h = (((((this.deviceType.hashCode() ^ 1000003) * 1000003) ^ this.toolName.hashCode()) * 1000003) ^ this.totalNoOfFastenings.hashCode()) * 1000003;
        // 1231 stands for true and 1237 for false, the same values Boolean.hashCode returns.
        int i = 1231;
        if (!this.showLastServiceSection) {
            i = 1237;
        }
        // h and i take turns as the accumulator; this step adds the flag, both fastening counts
        // since cleaning and maintenance, and cleaningPercentage.
        i = (((((((h ^ i) * 1000003) ^ (this.noOfFasteningsSinceLastCleaning == null ? 0 : this.noOfFasteningsSinceLastCleaning.hashCode())) * 1000003) ^ (this.noOfFasteningsSinceLastMaintenance == null ? 0 : this.noOfFasteningsSinceLastMaintenance.hashCode())) * 1000003) ^ (this.cleaningPercentage == null ? 0 : this.cleaningPercentage.hashCode())) * 1000003;
        // hashCode is a scratch variable holding one optional value's hash, and it is reused for
        // lastCleanedOn below.
        if (this.maintenancePercentage == null) {
            hashCode = 0;
        } else {
            hashCode = this.maintenancePercentage.hashCode();
        }
        // Adds maintenancePercentage, the required batteryPercentage and the two optional
        // intervals.
        h = (((((((i ^ hashCode) * 1000003) ^ this.batteryPercentage.hashCode()) * 1000003) ^ (this.maintenanceInterval == null ? 0 : this.maintenanceInterval.hashCode())) * 1000003) ^ (this.cleaningInterval == null ? 0 : this.cleaningInterval.hashCode())) * 1000003;
        if (this.lastCleanedOn == null) {
            hashCode = 0;
        } else {
            hashCode = this.lastCleanedOn.hashCode();
        }
        // Adds lastCleanedOn, the optional lastServicedOn, then the required lastSyncDate and
        // hardwareRevision.
        i = (((((((h ^ hashCode) * 1000003) ^ (this.lastServicedOn == null ? 0 : this.lastServicedOn.hashCode())) * 1000003) ^ this.lastSyncDate.hashCode()) * 1000003) ^ this.hardwareRevision.hashCode()) * 1000003;
        h = (i ^ this.softwareRevision.hashCode()) * 1000003;
        if (this.settingsLeft != null) {
            i = this.settingsLeft.hashCode();
        } else {
            i = 0;
        }
        // settingsLeft is XORed in last, with no multiplication after it.
        return h ^ i;
    }

    /**
     * Mutable and reusable: every field starts null, and each setter overwrites its field and
     * returns this for chaining. build() reads the current values without clearing them, so two
     * build() calls with no changes between them yield two equal instances.
     */
    static final class FasteningToolInfoBuilder extends ToolUsageInfo.ToolUsageInfoBuilder {
        private String batteryPercentage;
        private String cleaningInterval;
        private String cleaningPercentage;
        private String deviceType;
        private String hardwareRevision;
        private String lastCleanedOn;
        private String lastServicedOn;
        private String lastSyncDate;
        private String maintenanceInterval;
        private String maintenancePercentage;
        private String noOfFasteningsSinceLastCleaning;
        private String noOfFasteningsSinceLastMaintenance;
        private String settingsLeft;
        /**
         * Boxed so that null means the setter was never called; the setter itself always stores a
         * non-null value.
         */
        private Boolean showLastServiceSection;
        private String softwareRevision;
        private String toolName;
        private String totalNoOfFastenings;

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setDeviceType(String deviceType) {
            // Required setters throw NullPointerException with the message Null plus the property
            // name, so a null value fails at the call rather than at build(). After such a failure
            // the field keeps its previous value.
            Objects.requireNonNull(deviceType, "Null deviceType");
            this.deviceType = deviceType;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setToolName(String toolName) {
            Objects.requireNonNull(toolName, "Null toolName");
            this.toolName = toolName;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setTotalNoOfFastenings(String totalNoOfFastenings) {
            Objects.requireNonNull(totalNoOfFastenings, "Null totalNoOfFastenings");
            this.totalNoOfFastenings = totalNoOfFastenings;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setShowLastServiceSection(boolean showLastServiceSection) {
            this.showLastServiceSection = Boolean.valueOf(showLastServiceSection);
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setNoOfFasteningsSinceLastCleaning(String noOfFasteningsSinceLastCleaning) {
            // Optional setters accept null as well, which also clears a value set earlier.
            this.noOfFasteningsSinceLastCleaning = noOfFasteningsSinceLastCleaning;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setNoOfFasteningsSinceLastMaintenance(String noOfFasteningsSinceLastMaintenance) {
            this.noOfFasteningsSinceLastMaintenance = noOfFasteningsSinceLastMaintenance;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setCleaningPercentage(String cleaningPercentage) {
            this.cleaningPercentage = cleaningPercentage;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setMaintenancePercentage(String maintenancePercentage) {
            this.maintenancePercentage = maintenancePercentage;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setBatteryPercentage(String batteryPercentage) {
            // batteryPercentage is required, unlike the cleaning and maintenance values around it.
            Objects.requireNonNull(batteryPercentage, "Null batteryPercentage");
            this.batteryPercentage = batteryPercentage;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setMaintenanceInterval(String maintenanceInterval) {
            this.maintenanceInterval = maintenanceInterval;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setCleaningInterval(String cleaningInterval) {
            this.cleaningInterval = cleaningInterval;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setLastCleanedOn(String lastCleanedOn) {
            this.lastCleanedOn = lastCleanedOn;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setLastServicedOn(String lastServicedOn) {
            this.lastServicedOn = lastServicedOn;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setLastSyncDate(String lastSyncDate) {
            Objects.requireNonNull(lastSyncDate, "Null lastSyncDate");
            this.lastSyncDate = lastSyncDate;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setHardwareRevision(String hardwareRevision) {
            Objects.requireNonNull(hardwareRevision, "Null hardwareRevision");
            this.hardwareRevision = hardwareRevision;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setSoftwareRevision(String softwareRevision) {
            Objects.requireNonNull(softwareRevision, "Null softwareRevision");
            this.softwareRevision = softwareRevision;
            return this;
        }

        @Override
        public ToolUsageInfo.ToolUsageInfoBuilder setSettingsLeft(String settingsLeft) {
            // settingsLeft is optional; passing null leaves it unset.
            this.settingsLeft = settingsLeft;
            return this;
        }

        @Override
        public ToolUsageInfo build() {
            // Gathers the name of every unset required property, each prefixed by a space, so one
            // exception reports them all. For example, with toolName and lastSyncDate never set,
            // the message is Missing required properties: toolName lastSyncDate. Because required
            // setters refuse null, a name appears here only when its setter was never called.
            String deviceType = this.deviceType;
            String missing = "";
            if (deviceType == null) {
                missing = new StringBuilder().append(missing).append(" deviceType").toString();
            }
            if (this.toolName == null) {
                missing = new StringBuilder().append(missing).append(" toolName").toString();
            }
            if (this.totalNoOfFastenings == null) {
                missing = new StringBuilder().append(missing).append(" totalNoOfFastenings").toString();
            }
            if (this.showLastServiceSection == null) {
                missing = new StringBuilder().append(missing).append(" showLastServiceSection").toString();
            }
            if (this.batteryPercentage == null) {
                missing = new StringBuilder().append(missing).append(" batteryPercentage").toString();
            }
            if (this.lastSyncDate == null) {
                missing = new StringBuilder().append(missing).append(" lastSyncDate").toString();
            }
            if (this.hardwareRevision == null) {
                missing = new StringBuilder().append(missing).append(" hardwareRevision").toString();
            }
            if (this.softwareRevision == null) {
                missing = new StringBuilder().append(missing).append(" softwareRevision").toString();
            }
            // An empty list means all eight required values are present.
            if (missing.isEmpty()) {
                // booleanValue() cannot throw here, because showLastServiceSection already passed
                // the null check above.
                return new FasteningToolInfo(this.deviceType, this.toolName, this.totalNoOfFastenings, this.showLastServiceSection.booleanValue(), this.noOfFasteningsSinceLastCleaning, this.noOfFasteningsSinceLastMaintenance, this.cleaningPercentage, this.maintenancePercentage, this.batteryPercentage, this.maintenanceInterval, this.cleaningInterval, this.lastCleanedOn, this.lastServicedOn, this.lastSyncDate, this.hardwareRevision, this.softwareRevision, this.settingsLeft);
            }
            // Nothing is built and the builder keeps its state, so a caller can set the missing
            // values and call build() again.
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
