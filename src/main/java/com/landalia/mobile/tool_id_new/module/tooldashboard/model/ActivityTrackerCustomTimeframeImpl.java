/*
 * Holds the four values of a custom timeframe and gives them value semantics. equals compares
 * field by field against any ActivityTrackerCustomTimeframe through its getters, and hashCode
 * mixes the same four fields, so equal instances hash alike. The nested Builder is the only way to
 * reach the private constructor. Its setters reject nulls as they arrive, and build reports every
 * still-unset field at once, so every built instance has four non-null fields.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

import java.util.List;

final class ActivityTrackerCustomTimeframeImpl extends ActivityTrackerCustomTimeframe {


    /**
     * Stores the references as given; the lists are not copied, so later changes a caller makes to
     * them show in this instance and in its equals and hashCode results.
     */
    private ActivityTrackerCustomTimeframeImpl(List<ActivityTrackerNode> listData, List<ActivityTrackerNode> graphData, String totalNoOfFastening, String totalNoOfCTRFastening) {
        this.listData = listData;
        this.graphData = graphData;
        this.totalNoOfFastening = totalNoOfFastening;
        this.totalNoOfCTRFastening = totalNoOfCTRFastening;
    }

    private final List<ActivityTrackerNode> listData;
    private final List<ActivityTrackerNode> graphData;
    private final String totalNoOfFastening;
    private final String totalNoOfCTRFastening;

    @Override
    public List<ActivityTrackerNode> getListData() {
        return listData;
    }

    @Override
    public List<ActivityTrackerNode> getGraphData() {
        return graphData;
    }

    @Override
    public String getTotalNoOfFastening() {
        return totalNoOfFastening;
    }

    @Override
    public String getTotalNoOfCTRFastening() {
        return totalNoOfCTRFastening;
    }

    @Override
    public String toString() {
        return "ActivityTrackerCustomTimeframeVM{"
                + "listData=" + listData + ", "
                + "graphData=" + graphData + ", "
                + "totalNoOfFastening=" + totalNoOfFastening + ", "
                + "totalNoOfCTRFastening=" + totalNoOfCTRFastening
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Matches any ActivityTrackerCustomTimeframe, not only this class, and reads the other
        // side through its getters.
        if (o instanceof ActivityTrackerCustomTimeframe) {
            ActivityTrackerCustomTimeframe that = (ActivityTrackerCustomTimeframe) o;
            // The lists compare with List.equals, so element order matters and each
            // ActivityTrackerNode pair is compared with its own equals; none of these fields is
            // null, because build rejects unset values.
            return (this.listData.equals(that.getListData()))
                    && (this.graphData.equals(that.getGraphData()))
                    && (this.totalNoOfFastening.equals(that.getTotalNoOfFastening()))
                    && (this.totalNoOfCTRFastening.equals(that.getTotalNoOfCTRFastening()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with int overflow wrapping; for field hashes a, b, c, d the result is (((((1000003 ^ a)
        // * 1000003) ^ b) * 1000003 ^ c) * 1000003) ^ d.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= listData.hashCode();
        h$ *= 1000003;
        h$ ^= graphData.hashCode();
        h$ *= 1000003;
        h$ ^= totalNoOfFastening.hashCode();
        h$ *= 1000003;
        h$ ^= totalNoOfCTRFastening.hashCode();
        return h$;
    }

    /**
     * Has no synchronization and is not reset by build. A setter may be called again to replace a
     * value, and build may run more than once, each time creating a new instance over the same
     * references.
     */
    static final class Builder extends ActivityTrackerCustomTimeframe.Builder {
        private List<ActivityTrackerNode> listData;
        private List<ActivityTrackerNode> graphData;
        private String totalNoOfFastening;
        private String totalNoOfCTRFastening;

        @Override
        public ActivityTrackerCustomTimeframe.Builder setListData(List<ActivityTrackerNode> listData) {
            // Null fails here at once rather than at build, so the NullPointerException names this
            // setter's field.
            if (listData == null) {
                throw new NullPointerException("Null listData");
            }
            this.listData = listData;
            return this;
        }

        @Override
        public ActivityTrackerCustomTimeframe.Builder setGraphData(List<ActivityTrackerNode> graphData) {
            if (graphData == null) {
                throw new NullPointerException("Null graphData");
            }
            this.graphData = graphData;
            return this;
        }

        @Override
        public ActivityTrackerCustomTimeframe.Builder setTotalNoOfFastening(String totalNoOfFastening) {
            if (totalNoOfFastening == null) {
                throw new NullPointerException("Null totalNoOfFastening");
            }
            this.totalNoOfFastening = totalNoOfFastening;
            return this;
        }

        @Override
        public ActivityTrackerCustomTimeframe.Builder setTotalNoOfCTRFastening(String totalNoOfCTRFastening) {
            if (totalNoOfCTRFastening == null) {
                throw new NullPointerException("Null totalNoOfCTRFastening");
            }
            this.totalNoOfCTRFastening = totalNoOfCTRFastening;
            return this;
        }

        @Override
        public ActivityTrackerCustomTimeframe build() {
            // Collects the name of every unset field, each with a leading space, before failing;
            // for example, with only listData set the message is "Missing required properties:
            // graphData totalNoOfFastening totalNoOfCTRFastening".
            String missing = "";
            if (this.listData == null) {
                missing += " listData";
            }
            if (this.graphData == null) {
                missing += " graphData";
            }
            if (this.totalNoOfFastening == null) {
                missing += " totalNoOfFastening";
            }
            if (this.totalNoOfCTRFastening == null) {
                missing += " totalNoOfCTRFastening";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all four values are non-null, which the null-free equals and
            // hashCode depend on.
            return new ActivityTrackerCustomTimeframeImpl(
                    this.listData,
                    this.graphData,
                    this.totalNoOfFastening,
                    this.totalNoOfCTRFastening);
        }
    }

}
