/*
 * Implements ActivityTrackerDefaultTimeframe as an immutable holder of nine strings. These are
 * fastening and CTR fastening counts, each for four periods named today, seven days, thirty days
 * and twelve months, plus dataAvailableSince. The nested Builder collects the values and rejects
 * null in each setter. build creates the instance only when all nine are set, so every field of a
 * built instance is non-null. equals and hashCode both use all nine fields, so two instances with
 * equal strings behave as the same key in hash-based collections.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

/**
 * Final and package-private, so code outside this package cannot name or subclass it; the private
 * constructor leaves the nested Builder as the only way to create one.
 */
final class ActivityTrackerDefaultTimeframeImpl extends ActivityTrackerDefaultTimeframe {


    /**
     * Parameter order matters: all nine are Strings, so swapping two arguments still compiles;
     * build passes them in the same order as the fields are declared.
     */
    private ActivityTrackerDefaultTimeframeImpl(String todayNoOfFastening, String sevenDaysNoOfFastening, String thirtyDaysNoOfFastening,
                                                String twelveMonthsNoOfFastening, String todayNoOfCTRFastening, String sevenDaysNoOfCTRFastening,
                                                String thirtyDaysNoOfCTRFastening, String twelveMonthsNoOfCTRFastening, String dataAvailableSince) {
        this.todayNoOfFastening = todayNoOfFastening;
        this.sevenDaysNoOfFastening = sevenDaysNoOfFastening;
        this.thirtyDaysNoOfFastening = thirtyDaysNoOfFastening;
        this.twelveMonthsNoOfFastening = twelveMonthsNoOfFastening;
        this.todayNoOfCTRFastening = todayNoOfCTRFastening;
        this.sevenDaysNoOfCTRFastening = sevenDaysNoOfCTRFastening;
        this.thirtyDaysNoOfCTRFastening = thirtyDaysNoOfCTRFastening;
        this.twelveMonthsNoOfCTRFastening = twelveMonthsNoOfCTRFastening;
        this.dataAvailableSince = dataAvailableSince;
    }

    /**
     * The four plain fastening counts, one per period, kept as strings exactly as set; nothing
     * here parses or checks them as numbers.
     */
    private final String todayNoOfFastening;
    private final String sevenDaysNoOfFastening;
    private final String thirtyDaysNoOfFastening;
    private final String twelveMonthsNoOfFastening;
    /**
     * The CTR counterparts of the four counts above, in the same period order.
     */
    private final String todayNoOfCTRFastening;
    private final String sevenDaysNoOfCTRFastening;
    private final String thirtyDaysNoOfCTRFastening;
    private final String twelveMonthsNoOfCTRFastening;
    /**
     * Held exactly as given; this class does no date parsing or format check on it.
     */
    private final String dataAvailableSince;

    @Override
    public String getTodayNoOfFastening() {
        return todayNoOfFastening;
    }

    @Override
    public String getSevenDaysNoOfFastening() {
        return sevenDaysNoOfFastening;
    }

    @Override
    public String getThirtyDaysNoOfFastening() {
        return thirtyDaysNoOfFastening;
    }

    @Override
    public String getTwelveMonthsNoOfFastening() {
        return twelveMonthsNoOfFastening;
    }

    @Override
    public String getTodayNoOfCTRFastening() {
        return todayNoOfCTRFastening;
    }

    @Override
    public String getSevenDaysNoOfCTRFastening() {
        return sevenDaysNoOfCTRFastening;
    }

    @Override
    public String getThirtyDaysNoOfCTRFastening() {
        return thirtyDaysNoOfCTRFastening;
    }

    @Override
    public String getTwelveMonthsNoOfCTRFastening() {
        return twelveMonthsNoOfCTRFastening;
    }

    @Override
    public String getDataAvailableSince() {
        return dataAvailableSince;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order as name=value pairs separated by commas.
        return "ActivityTrackerDefaultTimeframeVM{"
                + "todayNoOfFastening=" + todayNoOfFastening + ", "
                + "sevenDaysNoOfFastening=" + sevenDaysNoOfFastening + ", "
                + "thirtyDaysNoOfFastening=" + thirtyDaysNoOfFastening + ", "
                + "twelveMonthsNoOfFastening=" + twelveMonthsNoOfFastening + ", "
                + "todayNoOfCTRFastening=" + todayNoOfCTRFastening + ", "
                + "sevenDaysNoOfCTRFastening=" + sevenDaysNoOfCTRFastening + ", "
                + "thirtyDaysNoOfCTRFastening=" + thirtyDaysNoOfCTRFastening + ", "
                + "twelveMonthsNoOfCTRFastening=" + twelveMonthsNoOfCTRFastening + ", "
                + "dataAvailableSince=" + dataAvailableSince
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Accepts any ActivityTrackerDefaultTimeframe and reads its values through the getters, so
        // a different implementation holding the same nine strings compares equal from this side.
        if (o instanceof ActivityTrackerDefaultTimeframe) {
            ActivityTrackerDefaultTimeframe that = (ActivityTrackerDefaultTimeframe) o;
            // String.equals is exact and case-sensitive, so "05" and "5" differ; && stops at the
            // first mismatch, so the other object's later getters are not called.
            return (this.todayNoOfFastening.equals(that.getTodayNoOfFastening()))
                    && (this.sevenDaysNoOfFastening.equals(that.getSevenDaysNoOfFastening()))
                    && (this.thirtyDaysNoOfFastening.equals(that.getThirtyDaysNoOfFastening()))
                    && (this.twelveMonthsNoOfFastening.equals(that.getTwelveMonthsNoOfFastening()))
                    && (this.todayNoOfCTRFastening.equals(that.getTodayNoOfCTRFastening()))
                    && (this.sevenDaysNoOfCTRFastening.equals(that.getSevenDaysNoOfCTRFastening()))
                    && (this.thirtyDaysNoOfCTRFastening.equals(that.getThirtyDaysNoOfCTRFastening()))
                    && (this.twelveMonthsNoOfCTRFastening.equals(that.getTwelveMonthsNoOfCTRFastening()))
                    && (this.dataAvailableSince.equals(that.getDataAvailableSince()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, then for each of the nine fields in declaration order multiply by 1000003
        // and XOR in that field's hashCode, letting int overflow wrap. Field order is part of the
        // formula, so swapping the values of two fields generally changes the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= todayNoOfFastening.hashCode();
        h$ *= 1000003;
        h$ ^= sevenDaysNoOfFastening.hashCode();
        h$ *= 1000003;
        h$ ^= thirtyDaysNoOfFastening.hashCode();
        h$ *= 1000003;
        h$ ^= twelveMonthsNoOfFastening.hashCode();
        h$ *= 1000003;
        h$ ^= todayNoOfCTRFastening.hashCode();
        h$ *= 1000003;
        h$ ^= sevenDaysNoOfCTRFastening.hashCode();
        h$ *= 1000003;
        h$ ^= thirtyDaysNoOfCTRFastening.hashCode();
        h$ *= 1000003;
        h$ ^= twelveMonthsNoOfCTRFastening.hashCode();
        h$ *= 1000003;
        h$ ^= dataAvailableSince.hashCode();
        return h$;
    }

    /**
     * Has no synchronization and keeps its values after build, so one builder can produce several
     * instances, and a later setter call replaces only that field.
     */
    static final class Builder extends ActivityTrackerDefaultTimeframe.Builder {
        private String todayNoOfFastening;
        private String sevenDaysNoOfFastening;
        private String thirtyDaysNoOfFastening;
        private String twelveMonthsNoOfFastening;
        private String todayNoOfCTRFastening;
        private String sevenDaysNoOfCTRFastening;
        private String thirtyDaysNoOfCTRFastening;
        private String twelveMonthsNoOfCTRFastening;
        private String dataAvailableSince;

        /**
         * Like every setter here, throws NullPointerException naming the field as soon as null is
         * passed, and returns this builder for chaining.
         */
        @Override
        public ActivityTrackerDefaultTimeframe.Builder setTodayNoOfFastening(String todayNoOfFastening) {
            if (todayNoOfFastening == null) {
                throw new NullPointerException("Null todayNoOfFastening");
            }
            this.todayNoOfFastening = todayNoOfFastening;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe.Builder setSevenDaysNoOfFastening(String sevenDaysNoOfFastening) {
            if (sevenDaysNoOfFastening == null) {
                throw new NullPointerException("Null sevenDaysNoOfFastening");
            }
            this.sevenDaysNoOfFastening = sevenDaysNoOfFastening;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe.Builder setThirtyDaysNoOfFastening(String thirtyDaysNoOfFastening) {
            if (thirtyDaysNoOfFastening == null) {
                throw new NullPointerException("Null thirtyDaysNoOfFastening");
            }
            this.thirtyDaysNoOfFastening = thirtyDaysNoOfFastening;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe.Builder setTwelveMonthsNoOfFastening(String twelveMonthsNoOfFastening) {
            if (twelveMonthsNoOfFastening == null) {
                throw new NullPointerException("Null twelveMonthsNoOfFastening");
            }
            this.twelveMonthsNoOfFastening = twelveMonthsNoOfFastening;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe.Builder setTodayNoOfCTRFastening(String todayNoOfCTRFastening) {
            if (todayNoOfCTRFastening == null) {
                throw new NullPointerException("Null todayNoOfCTRFastening");
            }
            this.todayNoOfCTRFastening = todayNoOfCTRFastening;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe.Builder setSevenDaysNoOfCTRFastening(String sevenDaysNoOfCTRFastening) {
            if (sevenDaysNoOfCTRFastening == null) {
                throw new NullPointerException("Null sevenDaysNoOfCTRFastening");
            }
            this.sevenDaysNoOfCTRFastening = sevenDaysNoOfCTRFastening;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe.Builder setThirtyDaysNoOfCTRFastening(String thirtyDaysNoOfCTRFastening) {
            if (thirtyDaysNoOfCTRFastening == null) {
                throw new NullPointerException("Null thirtyDaysNoOfCTRFastening");
            }
            this.thirtyDaysNoOfCTRFastening = thirtyDaysNoOfCTRFastening;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe.Builder setTwelveMonthsNoOfCTRFastening(String twelveMonthsNoOfCTRFastening) {
            if (twelveMonthsNoOfCTRFastening == null) {
                throw new NullPointerException("Null twelveMonthsNoOfCTRFastening");
            }
            this.twelveMonthsNoOfCTRFastening = twelveMonthsNoOfCTRFastening;
            return this;
        }

        /**
         * Required like the eight counts; build fails if it was never set.
         */
        @Override
        public ActivityTrackerDefaultTimeframe.Builder setDataAvailableSince(String dataAvailableSince) {
            if (dataAvailableSince == null) {
                throw new NullPointerException("Null dataAvailableSince");
            }
            this.dataAvailableSince = dataAvailableSince;
            return this;
        }

        @Override
        public ActivityTrackerDefaultTimeframe build() {
            // Starts empty and appends a space plus the field name for each unset value, so one
            // failed build reports every gap; for example, if only dataAvailableSince is missing
            // the message is "Missing required properties: dataAvailableSince".
            String missing = "";
            if (this.todayNoOfFastening == null) {
                missing += " todayNoOfFastening";
            }
            if (this.sevenDaysNoOfFastening == null) {
                missing += " sevenDaysNoOfFastening";
            }
            if (this.thirtyDaysNoOfFastening == null) {
                missing += " thirtyDaysNoOfFastening";
            }
            if (this.twelveMonthsNoOfFastening == null) {
                missing += " twelveMonthsNoOfFastening";
            }
            if (this.todayNoOfCTRFastening == null) {
                missing += " todayNoOfCTRFastening";
            }
            if (this.sevenDaysNoOfCTRFastening == null) {
                missing += " sevenDaysNoOfCTRFastening";
            }
            if (this.thirtyDaysNoOfCTRFastening == null) {
                missing += " thirtyDaysNoOfCTRFastening";
            }
            if (this.twelveMonthsNoOfCTRFastening == null) {
                missing += " twelveMonthsNoOfCTRFastening";
            }
            if (this.dataAvailableSince == null) {
                missing += " dataAvailableSince";
            }
            // Checked after all nine tests, so the exception lists every missing field rather than
            // only the first.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only with all nine values non-null, which is what lets equals and hashCode
            // call methods on the fields without null checks.
            return new ActivityTrackerDefaultTimeframeImpl(
                    this.todayNoOfFastening,
                    this.sevenDaysNoOfFastening,
                    this.thirtyDaysNoOfFastening,
                    this.twelveMonthsNoOfFastening,
                    this.todayNoOfCTRFastening,
                    this.sevenDaysNoOfCTRFastening,
                    this.thirtyDaysNoOfCTRFastening,
                    this.twelveMonthsNoOfCTRFastening,
                    this.dataAvailableSince);
        }
    }

}
