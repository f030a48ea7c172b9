/*
 * Value type with nine usage strings, built only through the abstract Builder that builder()
 * returns as an ActivityTrackerDefaultTimeframeImpl.Builder. create calls every setter in a fixed
 * order and then build, so callers that have all nine values need not touch the builder.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

/**
 * Immutable usage summary of the default timeframes: fastening counts and counts of critical
 * (CTR) fastenings for today, 7 days, 30 days and 12 months, plus the date since which data is
 * available. No value may be null.
 */
public abstract class ActivityTrackerDefaultTimeframe {

    /**
     * Shortcut for the builder. A null argument throws NullPointerException at its setter.
     */
    public static ActivityTrackerDefaultTimeframe create(String todayNoOfFastening, String sevenDaysNoOfFastening,
                                                         String thirtyDaysNoOfFastening, String twelveMonthsNoOfFastening,
                                                         String todayNoOfCTRFastening, String sevenDaysNoOfCTRFastening,
                                                         String thirtyDaysNoOfCTRFastening, String twelveMonthsNoOfCTRFastening,
                                                         String dataAvailableSince) {
        // Arguments go to the setter of the same name in order; all are strings, so swapping two,
        // such as the today and seven-day counts, still compiles and stores them under the wrong
        // getters.
        return builder()
                .setTodayNoOfFastening(todayNoOfFastening)
                .setSevenDaysNoOfFastening(sevenDaysNoOfFastening)
                .setThirtyDaysNoOfFastening(thirtyDaysNoOfFastening)
                .setTwelveMonthsNoOfFastening(twelveMonthsNoOfFastening)
                .setTodayNoOfCTRFastening(todayNoOfCTRFastening)
                .setSevenDaysNoOfCTRFastening(sevenDaysNoOfCTRFastening)
                .setThirtyDaysNoOfCTRFastening(thirtyDaysNoOfCTRFastening)
                .setTwelveMonthsNoOfCTRFastening(twelveMonthsNoOfCTRFastening)
                .setDataAvailableSince(dataAvailableSince)
                .build();
    }

    /**
     * Returns a new builder on each call, so no builder is shared between instances.
     */
    public static Builder builder() {
        return new ActivityTrackerDefaultTimeframeImpl.Builder();
    }

    /**
     * Counts are typed as String, so any number parsing or formatting is left to callers.
     */
    public abstract String getTodayNoOfFastening();

    public abstract String getSevenDaysNoOfFastening();

    public abstract String getThirtyDaysNoOfFastening();

    public abstract String getTwelveMonthsNoOfFastening();

    public abstract String getTodayNoOfCTRFastening();

    public abstract String getSevenDaysNoOfCTRFastening();

    public abstract String getThirtyDaysNoOfCTRFastening();

    public abstract String getTwelveMonthsNoOfCTRFastening();

    /**
     * Kept as a string; nothing here checks its date format.
     */
    public abstract String getDataAvailableSince();

    /**
     * Each setter returns the builder, so calls chain as in create.
     */
    public static abstract class Builder {
        public abstract Builder setTodayNoOfFastening(String val);

        public abstract Builder setSevenDaysNoOfFastening(String val);

        public abstract Builder setThirtyDaysNoOfFastening(String val);

        public abstract Builder setTwelveMonthsNoOfFastening(String val);

        public abstract Builder setTodayNoOfCTRFastening(String val);

        public abstract Builder setSevenDaysNoOfCTRFastening(String val);

        public abstract Builder setThirtyDaysNoOfCTRFastening(String val);

        public abstract Builder setTwelveMonthsNoOfCTRFastening(String val);

        public abstract Builder setDataAvailableSince(String val);

        /**
         * create calls all nine setters before this; a builder with a skipped setter behaves as
         * the implementation decides.
         */
        public abstract ActivityTrackerDefaultTimeframe build();
    }
}
