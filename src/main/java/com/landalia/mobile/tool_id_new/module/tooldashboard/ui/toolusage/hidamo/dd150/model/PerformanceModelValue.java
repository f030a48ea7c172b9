/*
 * Holds eight drilling figures as an immutable ToolPressureInfo value and serves them through that
 * type's generic getters. Total effective time answers getTotalUsage, and the three percentages
 * answer the primary, secondary and tertiary ratios. The three times answer getLoadCount,
 * getCycleCount and getDuration. The nested builder collects the same eight figures through the
 * matching generic setters, refuses to build until every one has been set, and then passes them in
 * constructor order to PerformanceModelData. equals and hashCode cover all eight values, and
 * equals reads the other object only through ToolPressureInfo getters.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import java.util.Objects;

abstract class PerformanceModelValue extends ToolPressureInfo {

    private final long totalEffectiveDrillingTime;
    private final String efficientDrillingPercentage;
    private final String lowPressurePercentage;
    private final String highPressurePercentage;
    private final long highPressureDrillingTime;
    private final long lowPressureDrillingTime;
    private final long efficientDrillingTime;
    /**
     * Stored and compared exactly as given and returned by getStatusTextResId; nothing here checks
     * its range.
     */
    private final int pressureMessage;

    /**
     * A null percentage string fails with a NullPointerException naming the field. The times and
     * the int are primitives, so zero or negative values are accepted as given.
     */
    PerformanceModelValue(
            long totalEffectiveDrillingTime,
            String efficientDrillingPercentage,
            String lowPressurePercentage,
            String highPressurePercentage,
            long highPressureDrillingTime,
            long lowPressureDrillingTime,
            long efficientDrillingTime,
            int pressureMessage) {
        this.totalEffectiveDrillingTime = totalEffectiveDrillingTime;
        this.efficientDrillingPercentage = Objects.requireNonNull(efficientDrillingPercentage, "Null efficientDrillingPercentage");
        this.lowPressurePercentage = Objects.requireNonNull(lowPressurePercentage, "Null lowPressurePercentage");
        this.highPressurePercentage = Objects.requireNonNull(highPressurePercentage, "Null highPressurePercentage");
        this.highPressureDrillingTime = highPressureDrillingTime;
        this.lowPressureDrillingTime = lowPressureDrillingTime;
        this.efficientDrillingTime = efficientDrillingTime;
        this.pressureMessage = pressureMessage;
    }

    @Override
    public long getTotalUsage() {
        return totalEffectiveDrillingTime;
    }

    @Override
    public String getPrimaryRatio() {
        return efficientDrillingPercentage;
    }

    @Override
    public String getSecondaryRatio() {
        return lowPressurePercentage;
    }

    @Override
    public String getTertiaryRatio() {
        return highPressurePercentage;
    }

    /**
     * The high-pressure time is exposed as getLoadCount, the low-pressure time as getCycleCount
     * and the efficient time as getDuration. The builder's setters use the same pairing, so a
     * value given to setLoadCount comes back from getLoadCount.
     */
    @Override
    public long getLoadCount() {
        return highPressureDrillingTime;
    }

    @Override
    public long getCycleCount() {
        return lowPressureDrillingTime;
    }

    @Override
    public long getDuration() {
        return efficientDrillingTime;
    }

    @Override
    public int getStatusTextResId() {
        return pressureMessage;
    }

    /**
     * Labels each field with its own drilling name rather than the getter name, so log output
     * reads in drilling terms.
     */
    @Override
    public String toString() {
        return "DD150PerformanceModel{"
                + "totalEffectiveDrillingTime=" + totalEffectiveDrillingTime
                + ", efficientDrillingPercentage=" + efficientDrillingPercentage
                + ", lowPressurePercentage=" + lowPressurePercentage
                + ", highPressurePercentage=" + highPressurePercentage
                + ", highPressureDrillingTime=" + highPressureDrillingTime
                + ", lowPressureDrillingTime=" + lowPressureDrillingTime
                + ", efficientDrillingTime=" + efficientDrillingTime
                + ", pressureMessage=" + pressureMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ToolPressureInfo can match, not only this class, because the other side is read
        // through its getters. Numbers are compared with == and strings with equals. This side's
        // strings are never null after construction, so the equals calls cannot throw; a null on
        // the other side just gives false.
        if (o instanceof ToolPressureInfo) {
            ToolPressureInfo that = (ToolPressureInfo) o;
            return (this.totalEffectiveDrillingTime == that.getTotalUsage())
                    && (this.efficientDrillingPercentage.equals(that.getPrimaryRatio()))
                    && (this.lowPressurePercentage.equals(that.getSecondaryRatio()))
                    && (this.highPressurePercentage.equals(that.getTertiaryRatio()))
                    && (this.highPressureDrillingTime == that.getLoadCount())
                    && (this.lowPressureDrillingTime == that.getCycleCount())
                    && (this.efficientDrillingTime == that.getDuration())
                    && (this.pressureMessage == that.getStatusTextResId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash. The result therefore depends on field order as well as on the
        // values.
        int h = 1;
        h *= 1000003;
        // A long is folded to an int by XORing its upper and lower 32 bits. For 0x100000002 the
        // upper half is 1, 1 XOR 0x100000002 is 0x100000003, and the int cast keeps 3.
        h ^= (int) ((totalEffectiveDrillingTime >>> 32) ^ totalEffectiveDrillingTime);
        h *= 1000003;
        h ^= efficientDrillingPercentage.hashCode();
        h *= 1000003;
        h ^= lowPressurePercentage.hashCode();
        h *= 1000003;
        h ^= highPressurePercentage.hashCode();
        h *= 1000003;
        h ^= (int) ((highPressureDrillingTime >>> 32) ^ highPressureDrillingTime);
        h *= 1000003;
        h ^= (int) ((lowPressureDrillingTime >>> 32) ^ lowPressureDrillingTime);
        h *= 1000003;
        h ^= (int) ((efficientDrillingTime >>> 32) ^ efficientDrillingTime);
        h *= 1000003;
        h ^= pressureMessage;
        return h;
    }

    /**
     * The fields are boxed Long and Integer so that null can mean not set yet. With primitives, an
     * unset field and a real zero time would look the same to build.
     */
    static final class PerformanceModelValueBuilder extends ToolPressureInfo.ToolPressureInfoBuilder {

        private Long totalEffectiveDrillingTime;
        private String efficientDrillingPercentage;
        private String lowPressurePercentage;
        private String highPressurePercentage;
        private Long highPressureDrillingTime;
        private Long lowPressureDrillingTime;
        private Long efficientDrillingTime;
        private Integer pressureMessage;

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setTotalUsage(long totalUsage) {
            this.totalEffectiveDrillingTime = totalUsage;
            return this;
        }

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setPrimaryRatio(String primaryRatio) {
            // The string setters reject null at once, so a null ratio fails at the set call and
            // not later at build.
            this.efficientDrillingPercentage = Objects.requireNonNull(primaryRatio, "Null efficientDrillingPercentage");
            return this;
        }

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setSecondaryRatio(String secondaryRatio) {
            this.lowPressurePercentage = Objects.requireNonNull(secondaryRatio, "Null lowPressurePercentage");
            return this;
        }

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setTertiaryRatio(String tertiaryRatio) {
            this.highPressurePercentage = Objects.requireNonNull(tertiaryRatio, "Null highPressurePercentage");
            return this;
        }

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setLoadCount(long loadCount) {
            this.highPressureDrillingTime = loadCount;
            return this;
        }

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setCycleCount(long cycleCount) {
            this.lowPressureDrillingTime = cycleCount;
            return this;
        }

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setDuration(long duration) {
            this.efficientDrillingTime = duration;
            return this;
        }

        @Override
        public ToolPressureInfo.ToolPressureInfoBuilder setStatusTextResId(int statusTextResId) {
            this.pressureMessage = statusTextResId;
            return this;
        }

        @Override
        public ToolPressureInfo build() {
            // Every unset field is appended before anything is thrown, so one exception lists all
            // the gaps. For a builder given only setTotalUsage and setPrimaryRatio, the message is
            // "Missing required properties: lowPressurePercentage highPressurePercentage
            // highPressureDrillingTime lowPressureDrillingTime efficientDrillingTime
            // pressureMessage".
            String missing = "";
            if (this.totalEffectiveDrillingTime == null) {
                missing += " totalEffectiveDrillingTime";
            }
            if (this.efficientDrillingPercentage == null) {
                missing += " efficientDrillingPercentage";
            }
            if (this.lowPressurePercentage == null) {
                missing += " lowPressurePercentage";
            }
            if (this.highPressurePercentage == null) {
                missing += " highPressurePercentage";
            }
            if (this.highPressureDrillingTime == null) {
                missing += " highPressureDrillingTime";
            }
            if (this.lowPressureDrillingTime == null) {
                missing += " lowPressureDrillingTime";
            }
            if (this.efficientDrillingTime == null) {
                missing += " efficientDrillingTime";
            }
            if (this.pressureMessage == null) {
                missing += " pressureMessage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow this class's constructor order. The boxed values are unboxed here,
            // which cannot fail because each was checked for null above.
            return new PerformanceModelData(
                    this.totalEffectiveDrillingTime,
                    this.efficientDrillingPercentage,
                    this.lowPressurePercentage,
                    this.highPressurePercentage,
                    this.highPressureDrillingTime,
                    this.lowPressureDrillingTime,
                    this.efficientDrillingTime,
                    this.pressureMessage);
        }
    }
}
