package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

/**
 * Immutable per-direction share of drilling, with percentages kept as text and times as long. All
 * seven fields take part in equals and hashCode.
 */
abstract class PerformanceSummaryValue extends DD150DrillingDirectionModel {

    private final String ceilingPercentage;
    private final String floorPercentage;
    private final String wallPercentage;
    private final long effectiveDrillingTime;
    private final long ceilingTime;
    private final long floorTime;
    private final long wallTime;

    /**
     * Null strings are rejected. The long times take any value, including zero and negatives.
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
    public String getCeilingPercentage() {
        return ceilingPercentage;
    }

    @Override
    public String getFloorPercentage() {
        return floorPercentage;
    }

    @Override
    public String getWallPercentage() {
        return wallPercentage;
    }

    @Override
    public long getEffectiveDrillingTime() {
        return effectiveDrillingTime;
    }

    @Override
    public long getCeilingTime() {
        return ceilingTime;
    }

    @Override
    public long getFloorTime() {
        return floorTime;
    }

    @Override
    public long getWallTime() {
        return wallTime;
    }

    @Override
    public String toString() {
        // Prints the DD150DrillingDirectionModel name, not this class's name.
        return "DD150DrillingDirectionModel{"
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
        // Compares through the getters, so any DD150DrillingDirectionModel with the same seven
        // values is equal, whatever its class.
        if (o instanceof DD150DrillingDirectionModel) {
            DD150DrillingDirectionModel that = (DD150DrillingDirectionModel) o;
            return (this.ceilingPercentage.equals(that.getCeilingPercentage()))
                    && (this.floorPercentage.equals(that.getFloorPercentage()))
                    && (this.wallPercentage.equals(that.getWallPercentage()))
                    && (this.effectiveDrillingTime == that.getEffectiveDrillingTime())
                    && (this.ceilingTime == that.getCeilingTime())
                    && (this.floorTime == that.getFloorTime())
                    && (this.wallTime == that.getWallTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003, then XORs in each field in declaration order. Overflow on the
        // multiply wraps, and only agreement with equals matters.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.ceilingPercentage.hashCode();
        h$ *= 1000003;
        h$ ^= this.floorPercentage.hashCode();
        h$ *= 1000003;
        h$ ^= this.wallPercentage.hashCode();
        h$ *= 1000003;
        // A long is folded by XORing its high half into the low half, and the compound ^= keeps
        // the low 32 bits. Example: 0x100000005 gives 1 ^ 0x100000005 = 0x100000004, so 4 is mixed
        // in.
        h$ ^= (this.effectiveDrillingTime >>> 32) ^ this.effectiveDrillingTime;
        h$ *= 1000003;
        h$ ^= (this.ceilingTime >>> 32) ^ this.ceilingTime;
        h$ *= 1000003;
        h$ ^= (this.floorTime >>> 32) ^ this.floorTime;
        h$ *= 1000003;
        h$ ^= (this.wallTime >>> 32) ^ this.wallTime;
        return h$;
    }

    /**
     * Times are boxed Longs so that build() can tell a value that was never set apart from 0.
     */
    static final class PerformanceSummaryBuilderData extends DD150DrillingDirectionModel.PerformanceSummaryBuilder {
        private String ceilingPercentage;
        private String floorPercentage;
        private String wallPercentage;
        private Long effectiveDrillingTime;
        private Long ceilingTime;
        private Long floorTime;
        private Long wallTime;

        @Override
        public DD150DrillingDirectionModel.PerformanceSummaryBuilder setCeilingPercentage(String ceilingPercentage) {
            if (ceilingPercentage == null) {
                throw new NullPointerException("Null ceilingPercentage");
            }
            this.ceilingPercentage = ceilingPercentage;
            return this;
        }

        @Override
        public DD150DrillingDirectionModel.PerformanceSummaryBuilder setFloorPercentage(String floorPercentage) {
            if (floorPercentage == null) {
                throw new NullPointerException("Null floorPercentage");
            }
            this.floorPercentage = floorPercentage;
            return this;
        }

        @Override
        public DD150DrillingDirectionModel.PerformanceSummaryBuilder setWallPercentage(String wallPercentage) {
            if (wallPercentage == null) {
                throw new NullPointerException("Null wallPercentage");
            }
            this.wallPercentage = wallPercentage;
            return this;
        }

        @Override
        public DD150DrillingDirectionModel.PerformanceSummaryBuilder setEffectiveDrillingTime(long effectiveDrillingTime) {
            this.effectiveDrillingTime = effectiveDrillingTime;
            return this;
        }

        @Override
        public DD150DrillingDirectionModel.PerformanceSummaryBuilder setCeilingTime(long ceilingTime) {
            this.ceilingTime = ceilingTime;
            return this;
        }

        @Override
        public DD150DrillingDirectionModel.PerformanceSummaryBuilder setFloorTime(long floorTime) {
            this.floorTime = floorTime;
            return this;
        }

        @Override
        public DD150DrillingDirectionModel.PerformanceSummaryBuilder setWallTime(long wallTime) {
            this.wallTime = wallTime;
            return this;
        }

        @Override
        public DD150DrillingDirectionModel build() {
            // Collects every missing name before throwing, e.g. "Missing required properties:
            // floorTime wallTime".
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
            // The Long fields unbox here, and the checks above keep that from throwing.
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
