/*
 * Immutable value of three percentage strings and three long times behind a PerformanceRecord,
 * with a builder that checks every property is set. Each field is tied to one getter:
 * gearOnePercentage to efficient drilling, gearTwoPercentage to low pressure, gearThreePercentage
 * to high pressure, gearOneTime to total effective time, gearTwoTime to high pressure time and
 * gearThreeTime to low pressure time. equals and hashCode use all six values. The constructor and
 * the builder refuse null strings, so those methods never meet one.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

abstract class PerformanceRecordValue extends PerformanceRecord {

    private final String gearOnePercentage;
    private final String gearTwoPercentage;
    private final String gearThreePercentage;
    private final long gearOneTime;
    private final long gearTwoTime;
    private final long gearThreeTime;

    /**
     * Checks and assigns each string in turn, so the first null argument in order throws and names
     * itself. The times are stored as given, with no range check.
     */
    PerformanceRecordValue(String gearOnePercentage, String gearTwoPercentage, String gearThreePercentage,
            long gearOneTime, long gearTwoTime, long gearThreeTime) {
        if (gearOnePercentage == null) {
            throw new NullPointerException("Null gearOnePercentage");
        }
        this.gearOnePercentage = gearOnePercentage;
        if (gearTwoPercentage == null) {
            throw new NullPointerException("Null gearTwoPercentage");
        }
        this.gearTwoPercentage = gearTwoPercentage;
        if (gearThreePercentage == null) {
            throw new NullPointerException("Null gearThreePercentage");
        }
        this.gearThreePercentage = gearThreePercentage;
        this.gearOneTime = gearOneTime;
        this.gearTwoTime = gearTwoTime;
        this.gearThreeTime = gearThreeTime;
    }

    @Override
    public String getEfficientDrillingPercentage() {
        return gearOnePercentage;
    }

    @Override
    public String getLowPressurePercentage() {
        return gearTwoPercentage;
    }

    @Override
    public String getHighPressurePercentage() {
        return gearThreePercentage;
    }

    @Override
    public long getTotalEffectiveDrillingTime() {
        return gearOneTime;
    }

    /**
     * setHighPressureDrillingTime fills gearTwoTime, so a value set through that builder method
     * comes back from this getter.
     */
    @Override
    public long getHighPressureDrillingTime() {
        return gearTwoTime;
    }

    /**
     * setLowPressureDrillingTime fills gearThreeTime, the field this getter returns, so each
     * builder setter and its getter stay paired.
     */
    @Override
    public long getLowPressureDrillingTime() {
        return gearThreeTime;
    }

    @Override
    public String toString() {
        // Prints the PerformanceRecord name, not this class's name.
        return "PerformanceRecord{"
                + "gearOnePercentage=" + gearOnePercentage + ", "
                + "gearTwoPercentage=" + gearTwoPercentage + ", "
                + "gearThreePercentage=" + gearThreePercentage + ", "
                + "gearOneTime=" + gearOneTime + ", "
                + "gearTwoTime=" + gearTwoTime + ", "
                + "gearThreeTime=" + gearThreeTime
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any PerformanceRecord with the same six values is equal.
        if (o instanceof PerformanceRecord) {
            PerformanceRecord that = (PerformanceRecord) o;
            // Strings compare with equals and times with ==, each field against the getter that
            // returns it; the && chain stops at the first mismatch.
            return (this.gearOnePercentage.equals(that.getEfficientDrillingPercentage()))
                    && (this.gearTwoPercentage.equals(that.getLowPressurePercentage()))
                    && (this.gearThreePercentage.equals(that.getHighPressurePercentage()))
                    && (this.gearOneTime == that.getTotalEffectiveDrillingTime())
                    && (this.gearTwoTime == that.getHighPressureDrillingTime())
                    && (this.gearThreeTime == that.getLowPressureDrillingTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same chain of multiplying by 1000003 and then XORing runs over the six fields in
        // declaration order, so equal values produce equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.gearOnePercentage.hashCode();
        h$ *= 1000003;
        h$ ^= this.gearTwoPercentage.hashCode();
        h$ *= 1000003;
        h$ ^= this.gearThreePercentage.hashCode();
        h$ *= 1000003;
        // Folds the high half of each long into the low half before the int narrowing, so times
        // that differ only above bit 31 can still hash differently.
        h$ ^= (this.gearOneTime >>> 32) ^ this.gearOneTime;
        h$ *= 1000003;
        h$ ^= (this.gearTwoTime >>> 32) ^ this.gearTwoTime;
        h$ *= 1000003;
        h$ ^= (this.gearThreeTime >>> 32) ^ this.gearThreeTime;
        return h$;
    }

    static final class PerformanceRecordValueBuilder extends PerformanceRecord.PerformanceRecordBuilder {
        private String gearOnePercentage;
        private String gearTwoPercentage;
        private String gearThreePercentage;
        /**
         * Boxed so that null marks an unset time, letting build tell it apart from a real zero.
         */
        private Long gearOneTime;
        private Long gearTwoTime;
        private Long gearThreeTime;

        @Override
        public PerformanceRecord.PerformanceRecordBuilder setEfficientDrillingPercentage(String gearOnePercentage) {
            if (gearOnePercentage == null) {
                throw new NullPointerException("Null gearOnePercentage");
            }
            this.gearOnePercentage = gearOnePercentage;
            return this;
        }

        @Override
        public PerformanceRecord.PerformanceRecordBuilder setLowPressurePercentage(String gearTwoPercentage) {
            if (gearTwoPercentage == null) {
                throw new NullPointerException("Null gearTwoPercentage");
            }
            this.gearTwoPercentage = gearTwoPercentage;
            return this;
        }

        @Override
        public PerformanceRecord.PerformanceRecordBuilder setHighPressurePercentage(String gearThreePercentage) {
            if (gearThreePercentage == null) {
                throw new NullPointerException("Null gearThreePercentage");
            }
            this.gearThreePercentage = gearThreePercentage;
            return this;
        }

        @Override
        public PerformanceRecord.PerformanceRecordBuilder setTotalEffectiveDrillingTime(long gearOneTime) {
            this.gearOneTime = gearOneTime;
            return this;
        }

        @Override
        public PerformanceRecord.PerformanceRecordBuilder setHighPressureDrillingTime(long gearTwoTime) {
            this.gearTwoTime = gearTwoTime;
            return this;
        }

        @Override
        public PerformanceRecord.PerformanceRecordBuilder setLowPressureDrillingTime(long gearThreeTime) {
            this.gearThreeTime = gearThreeTime;
            return this;
        }

        @Override
        public PerformanceRecord build() {
            // Lists every unset property, in field order, in one message instead of failing on the
            // first. For example, if only the three times are set, the message is "Missing
            // required properties: gearOnePercentage gearTwoPercentage gearThreePercentage".
            String missing = "";
            if (this.gearOnePercentage == null) {
                missing += " gearOnePercentage";
            }
            if (this.gearTwoPercentage == null) {
                missing += " gearTwoPercentage";
            }
            if (this.gearThreePercentage == null) {
                missing += " gearThreePercentage";
            }
            if (this.gearOneTime == null) {
                missing += " gearOneTime";
            }
            if (this.gearTwoTime == null) {
                missing += " gearTwoTime";
            }
            if (this.gearThreeTime == null) {
                missing += " gearThreeTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the values in constructor order, strings first and then times. The boxed
            // times unbox here, and none can be null after the checks above.
            return new PerformanceRecordImpl(
                    this.gearOnePercentage,
                    this.gearTwoPercentage,
                    this.gearThreePercentage,
                    this.gearOneTime,
                    this.gearTwoTime,
                    this.gearThreeTime);
        }
    }
}
