/*
 * Defines an immutable value that holds two lists of ActivityTrackerNode entries and two count
 * strings. It is built through a Builder whose concrete form comes from
 * ActivityTrackerCustomTimeframeImpl. create runs all four setters and then build, so any null
 * argument fails at its own setter before the instance is made.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

import java.util.List;

public abstract class ActivityTrackerCustomTimeframe {

    /**
     * Throws NullPointerException at the first null argument, checked in the order listData,
     * graphData, totalNoOfFastening, totalNoOfCTRFastening; later arguments are not examined.
     */
    public static ActivityTrackerCustomTimeframe create(List<ActivityTrackerNode> listData, List<ActivityTrackerNode> graphData,
                                                        String totalNoOfFastening, String totalNoOfCTRFastening) {
        return builder()
                .setListData(listData)
                .setGraphData(graphData)
                .setTotalNoOfFastening(totalNoOfFastening)
                .setTotalNoOfCTRFastening(totalNoOfCTRFastening)
                .build();
    }

    public abstract List<ActivityTrackerNode> getListData();

    public abstract List<ActivityTrackerNode> getGraphData();

    public abstract String getTotalNoOfFastening();

    public abstract String getTotalNoOfCTRFastening();

    public static Builder builder() {
        return new ActivityTrackerCustomTimeframeImpl.Builder();
    }

    /**
     * Every setter returns the builder so calls chain, and build succeeds only after all four
     * values are set.
     */
    public static abstract class Builder {
        public abstract Builder setListData(List<ActivityTrackerNode> val);

        public abstract Builder setGraphData(List<ActivityTrackerNode> val);

        public abstract Builder setTotalNoOfFastening(String val);

        public abstract Builder setTotalNoOfCTRFastening(String val);

        public abstract ActivityTrackerCustomTimeframe build();
    }

}
