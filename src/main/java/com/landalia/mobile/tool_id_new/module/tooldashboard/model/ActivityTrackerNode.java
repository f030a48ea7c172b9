/*
 * Defines one entry of activity-tracker data: a date string plus per-entry and cumulative
 * fastening and CTR fastening counts, all held as strings. Instances come from builder(), which
 * returns ActivityTrackerNodeImpl.Builder, or from create, which passes each argument through that
 * builder's setters and then calls build.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

public abstract class ActivityTrackerNode {

    /**
     * Argument order follows the setters; a null in any argument throws NullPointerException from
     * its setter before any later setter runs.
     */
    public static ActivityTrackerNode create(String activityDate, String noOfFastening, String cumulativeNoOfFastening,
                                             String noOfCTRFastening, String cumulativeNoOfCTRFastening) {
        return builder().setActivityDate(activityDate)
                .setNoOfFastening(noOfFastening)
                .setCumulativeNoOfFastening(cumulativeNoOfFastening)
                .setNoOfCTRFastening(noOfCTRFastening)
                .setCumulativeNoOfCTRFastening(cumulativeNoOfCTRFastening)
                .build();
    }

    public abstract String getActivityDate();

    public abstract String getNoOfFastening();

    public abstract String getCumulativeNoOfFastening();

    public abstract String getNoOfCTRFastening();

    public abstract String getCumulativeNoOfCTRFastening();

    public static Builder builder() {
        return new ActivityTrackerNodeImpl.Builder();
    }

    /**
     * Each setter returns the builder for chaining, and build needs all five values set.
     */
    public static abstract class Builder {
        public abstract Builder setActivityDate(String val);

        public abstract Builder setNoOfFastening(String val);

        public abstract Builder setCumulativeNoOfFastening(String val);

        public abstract Builder setNoOfCTRFastening(String val);

        public abstract Builder setCumulativeNoOfCTRFastening(String val);

        public abstract ActivityTrackerNode build();
    }

}
