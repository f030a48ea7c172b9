/*
 * Immutable value holding two percentage strings and two long counts, read through the
 * ToolLoadUsage first and second getters. The constructor and the builder both reject null
 * strings, so equals and hashCode dereference them without checks. The builder keeps the counts as
 * boxed Longs so that build can tell an unset count from zero. build reports every missing
 * property at once before it creates a PerformanceTimesImpl.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

abstract class AutoValue_LoadUsage extends ToolLoadUsage {

    private final String handHeldPercentage;
    private final String rigBasedPercentage;
    private final long handHeldTime;
    private final long rigBasedTime;

    /**
     * Null strings throw at once. The counts have no range check, so zero and negative values are
     * kept as given.
     */
    AutoValue_LoadUsage(String handHeldPercentage, String rigBasedPercentage, long handHeldTime, long rigBasedTime) {
        if (handHeldPercentage == null) {
            throw new NullPointerException("Null handHeldPercentage");
        }
        this.handHeldPercentage = handHeldPercentage;
        if (rigBasedPercentage == null) {
            throw new NullPointerException("Null rigBasedPercentage");
        }
        this.rigBasedPercentage = rigBasedPercentage;
        this.handHeldTime = handHeldTime;
        this.rigBasedTime = rigBasedTime;
    }

    @Override
    public String getFirstPercent() {
        return handHeldPercentage;
    }

    @Override
    public String getSecondPercent() {
        return rigBasedPercentage;
    }

    @Override
    public long getFirstCount() {
        return handHeldTime;
    }

    @Override
    public long getSecondCount() {
        return rigBasedTime;
    }

    @Override
    public String toString() {
        // Prints the ToolLoadUsage name, not this class's name.
        return "ToolLoadUsage{"
                + "handHeldPercentage=" + handHeldPercentage + ", "
                + "rigBasedPercentage=" + rigBasedPercentage + ", "
                + "handHeldTime=" + handHeldTime + ", "
                + "rigBasedTime=" + rigBasedTime
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any ToolLoadUsage with the same four values
        // is equal.
        if (o instanceof ToolLoadUsage) {
            ToolLoadUsage that = (ToolLoadUsage) o;
            // Strings compare by content and counts by value, each field against the getter that
            // returns it; the && chain stops at the first mismatch.
            return (this.handHeldPercentage.equals(that.getFirstPercent()))
                    && (this.rigBasedPercentage.equals(that.getSecondPercent()))
                    && (this.handHeldTime == that.getFirstCount())
                    && (this.rigBasedTime == that.getSecondCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash, so field order changes the result; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.handHeldPercentage.hashCode();
        h$ *= 1000003;
        h$ ^= this.rigBasedPercentage.hashCode();
        h$ *= 1000003;
        // The long is folded by XORing its high 32 bits into the low ones, and the compound
        // assignment narrows the result to int. For example, 0x1_00000002 becomes 0x1_00000003,
        // which contributes 3.
        h$ ^= (this.handHeldTime >>> 32) ^ this.handHeldTime;
        h$ *= 1000003;
        h$ ^= (this.rigBasedTime >>> 32) ^ this.rigBasedTime;
        return h$;
    }

    static final class AutoValue_LoadUsage_Builder extends ToolLoadUsage.ToolLoadUsageBuilder {
        private String handHeldPercentage;
        private String rigBasedPercentage;
        /**
         * Boxed so that null means never set, while a count explicitly set to zero is not missing.
         */
        private Long handHeldTime;
        private Long rigBasedTime;

        @Override
        public ToolLoadUsage.ToolLoadUsageBuilder setFirstPercent(String handHeldPercentage) {
            if (handHeldPercentage == null) {
                throw new NullPointerException("Null handHeldPercentage");
            }
            this.handHeldPercentage = handHeldPercentage;
            return this;
        }

        @Override
        public ToolLoadUsage.ToolLoadUsageBuilder setSecondPercent(String rigBasedPercentage) {
            if (rigBasedPercentage == null) {
                throw new NullPointerException("Null rigBasedPercentage");
            }
            this.rigBasedPercentage = rigBasedPercentage;
            return this;
        }

        @Override
        public ToolLoadUsage.ToolLoadUsageBuilder setFirstCount(long handHeldTime) {
            this.handHeldTime = handHeldTime;
            return this;
        }

        @Override
        public ToolLoadUsage.ToolLoadUsageBuilder setSecondCount(long rigBasedTime) {
            this.rigBasedTime = rigBasedTime;
            return this;
        }

        @Override
        public ToolLoadUsage build() {
            // Collects the names of all unset properties so that one exception lists them
            // together, e.g. "Missing required properties: rigBasedPercentage rigBasedTime".
            String missing = "";
            if (this.handHeldPercentage == null) {
                missing += " handHeldPercentage";
            }
            if (this.rigBasedPercentage == null) {
                missing += " rigBasedPercentage";
            }
            if (this.handHeldTime == null) {
                missing += " handHeldTime";
            }
            if (this.rigBasedTime == null) {
                missing += " rigBasedTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed counts unbox here, and the checks above have already ruled out null.
            return new PerformanceTimesImpl(
                    this.handHeldPercentage,
                    this.rigBasedPercentage,
                    this.handHeldTime,
                    this.rigBasedTime);
        }
    }
}
