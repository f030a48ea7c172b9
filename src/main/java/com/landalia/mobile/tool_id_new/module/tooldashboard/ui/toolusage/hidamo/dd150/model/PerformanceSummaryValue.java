/*
 * Immutable value of three percentage strings and four long times behind a PerformanceSummary,
 * plus a builder that requires all seven. The getters map ceilingPercentage to efficient drilling,
 * floorPercentage to low pressure, wallPercentage to high pressure, effectiveDrillingTime to total
 * effective time, ceilingTime to high pressure time, floorTime to low pressure time and wallTime
 * to efficient drilling time. Each builder setter fills the field its matching getter reads. Null
 * strings are rejected both at construction and in the setters, so equals and hashCode dereference
 * them without checks.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

abstract class PerformanceSummaryValue extends PerformanceSummary {

    private final String ceilingPercentage;
    private final String floorPercentage;
    private final String wallPercentage;
    private final long effectiveDrillingTime;
    private final long ceilingTime;
    private final long floorTime;
    private final long wallTime;

    /**
     * Argument order is the three percentages and then the four times, and build below relies on
     * it. Swapping two long arguments would still compile but would mix up the values.
     */
    PerformanceSummaryValue(String ceilingPercentage, String floorPercentage, String wallPercentage,
            long effectiveDrillingTime, long ceilingTime, long floorTime, long wallTime) {
        if (ceilingPercentage == null) {
            throw new NullPointerException("Null ceilingPercentage");
        }
        this.ceilingPercentage = ceilingPercentage;
        if (floorPercentage == null) {
            throw new NullPointerException("Null floorPercentage");
        }
        this.floorPercentage = floorPercentage;
        if (wallPercentage == null) {
            throw new NullPointerException("Null wallPercentage");
        }
        this.wallPercentage = wallPercentage;
        this.effectiveDrillingTime = effectiveDrillingTime;
        this.ceilingTime = ceilingTime;
        this.floorTime = floorTime;
        this.wallTime = wallTime;
    }

    @Override
    public String getEfficientDrillingPercentage() {
        return ceilingPercentage;
    }

    @Override
    public String getLowPressurePercentage() {
        return floorPercentage;
    }

    @Override
    public String getHighPressurePercentage() {
        return wallPercentage;
    }

    @Override
    public long getTotalEffectiveDrillingTime() {
        return effectiveDrillingTime;
    }

    @Override
    public long getHighPressureDrillingTime() {
        return ceilingTime;
    }

    @Override
    public long getLowPressureDrillingTime() {
        return floorTime;
    }

    /**
     * Filled by setEfficientDrillingTime, the one setter that writes wallTime.
     */
    @Override
    public long getEfficientDrillingTime() {
        return wallTime;
    }

    @Override
    public String toString() {
        // Prints the PerformanceSummary name, not this class's name.
        return "PerformanceSummary{"
                + "ceilingPercentage=" + ceilingPercentage + ", "
                + "floorPercentage=" + floorPercentage + ", "
                + "wallPercentage=" + wallPercentage + ", "
                + "effectiveDrillingTime=" + effectiveDrillingTime + ", "
                + "ceilingTime=" + ceilingTime + ", "
                + "floorTime=" + floorTime + ", "
                + "wallTime=" + wallTime
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any PerformanceSummary with the same seven
        // values is equal, whatever its class.
        if (o instanceof PerformanceSummary) {
            PerformanceSummary that = (PerformanceSummary) o;
            // Each field is compared with the getter that returns it, strings by equals and times
            // by ==; the && chain stops at the first mismatch.
            return (this.ceilingPercentage.equals(that.getEfficientDrillingPercentage()))
                    && (this.floorPercentage.equals(that.getLowPressurePercentage()))
                    && (this.wallPercentage.equals(that.getHighPressurePercentage()))
                    && (this.effectiveDrillingTime == that.getTotalEffectiveDrillingTime())
                    && (this.ceilingTime == that.getHighPressureDrillingTime())
                    && (this.floorTime == that.getLowPressureDrillingTime())
                    && (this.wallTime == that.getEfficientDrillingTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies and XORs over all seven fields in order. If ceilingPercentage is "5" (hash
        // 53), the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 53 = 1000054.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.ceilingPercentage.hashCode();
        h$ *= 1000003;
        h$ ^= this.floorPercentage.hashCode();
        h$ *= 1000003;
        h$ ^= this.wallPercentage.hashCode();
        h$ *= 1000003;
        // Each long contributes (t >>> 32) ^ t narrowed to int, so a non-negative time below 2^31
        // contributes itself; for example, 7200 adds 7200.
        h$ ^= (this.effectiveDrillingTime >>> 32) ^ this.effectiveDrillingTime;
        h$ *= 1000003;
        h$ ^= (this.ceilingTime >>> 32) ^ this.ceilingTime;
        h$ *= 1000003;
        h$ ^= (this.floorTime >>> 32) ^ this.floorTime;
        h$ *= 1000003;
        h$ ^= (this.wallTime >>> 32) ^ this.wallTime;
        return h$;
    }

    static final class PerformanceSummaryBuilderData extends PerformanceSummary.PerformanceSummaryBuilder {
        private String ceilingPercentage;
        private String floorPercentage;
        private String wallPercentage;
        private Long effectiveDrillingTime;
        private Long ceilingTime;
        private Long floorTime;
        /**
         * The times are boxed Longs so that build can tell an unset time from zero.
         */
        private Long wallTime;

        @Override
        public PerformanceSummary.PerformanceSummaryBuilder setEfficientDrillingPercentage(String ceilingPercentage) {
            if (ceilingPercentage == null) {
                throw new NullPointerException("Null ceilingPercentage");
            }
            this.ceilingPercentage = ceilingPercentage;
            return this;
        }

        @Override
        public PerformanceSummary.PerformanceSummaryBuilder setLowPressurePercentage(String floorPercentage) {
            if (floorPercentage == null) {
                throw new NullPointerException("Null floorPercentage");
            }
            this.floorPercentage = floorPercentage;
            return this;
        }

        @Override
        public PerformanceSummary.PerformanceSummaryBuilder setHighPressurePercentage(String wallPercentage) {
            if (wallPercentage == null) {
                throw new NullPointerException("Null wallPercentage");
            }
            this.wallPercentage = wallPercentage;
            return this;
        }

        @Override
        public PerformanceSummary.PerformanceSummaryBuilder setTotalEffectiveDrillingTime(long effectiveDrillingTime) {
            this.effectiveDrillingTime = effectiveDrillingTime;
            return this;
        }

        @Override
        public PerformanceSummary.PerformanceSummaryBuilder setHighPressureDrillingTime(long ceilingTime) {
            this.ceilingTime = ceilingTime;
            return this;
        }

        @Override
        public PerformanceSummary.PerformanceSummaryBuilder setLowPressureDrillingTime(long floorTime) {
            this.floorTime = floorTime;
            return this;
        }

        @Override
        public PerformanceSummary.PerformanceSummaryBuilder setEfficientDrillingTime(long wallTime) {
            this.wallTime = wallTime;
            return this;
        }

        @Override
        public PerformanceSummary build() {
            // Gathers all missing names before throwing, so one message lists every unset property
            // in field order.
            String missing = "";
            if (this.ceilingPercentage == null) {
                missing += " ceilingPercentage";
            }
            if (this.floorPercentage == null) {
                missing += " floorPercentage";
            }
            if (this.wallPercentage == null) {
                missing += " wallPercentage";
            }
            if (this.effectiveDrillingTime == null) {
                missing += " effectiveDrillingTime";
            }
            if (this.ceilingTime == null) {
                missing += " ceilingTime";
            }
            if (this.floorTime == null) {
                missing += " floorTime";
            }
            if (this.wallTime == null) {
                missing += " wallTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Hands the values over in constructor order. The Longs unbox here, after the checks
            // above have ruled out null.
            return new PerformanceSummaryImpl(
                    this.ceilingPercentage,
                    this.floorPercentage,
                    this.wallPercentage,
                    this.effectiveDrillingTime,
                    this.ceilingTime,
                    this.floorTime,
                    this.wallTime);
        }
    }
}
