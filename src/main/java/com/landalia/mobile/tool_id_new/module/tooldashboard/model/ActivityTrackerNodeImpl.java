/*
 * Implements ActivityTrackerNode as an immutable value of five strings, with equals and hashCode
 * over all five so nodes compare by content. List.equals in ActivityTrackerCustomTimeframeImpl
 * relies on this when it compares two lists of nodes. The nested Builder checks each value for
 * null as it is set. In build it reports every value not yet set before calling the private
 * constructor.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

/**
 * Package-private and final; with the private constructor, only the nested Builder creates
 * instances.
 */
final class ActivityTrackerNodeImpl extends ActivityTrackerNode {


    /**
     * All five parameters are strings in the same order as the fields, so the compiler cannot
     * catch mixed-up arguments.
     */
    private ActivityTrackerNodeImpl(String activityDate, String noOfFastening, String cumulativeNoOfFastening, String noOfCTRFastening,
                                    String cumulativeNoOfCTRFastening) {
        this.activityDate = activityDate;
        this.noOfFastening = noOfFastening;
        this.cumulativeNoOfFastening = cumulativeNoOfFastening;
        this.noOfCTRFastening = noOfCTRFastening;
        this.cumulativeNoOfCTRFastening = cumulativeNoOfCTRFastening;
    }

    /**
     * Kept as a string exactly as set; nothing here parses it or orders nodes by it.
     */
    private final String activityDate;
    private final String noOfFastening;
    /**
     * The cumulative counts are stored as given; no code here checks them against a running sum of
     * the per-entry counts.
     */
    private final String cumulativeNoOfFastening;
    private final String noOfCTRFastening;
    private final String cumulativeNoOfCTRFastening;

    @Override
    public String getActivityDate() {
        return activityDate;
    }

    @Override
    public String getNoOfFastening() {
        return noOfFastening;
    }

    @Override
    public String getCumulativeNoOfFastening() {
        return cumulativeNoOfFastening;
    }

    @Override
    public String getNoOfCTRFastening() {
        return noOfCTRFastening;
    }

    @Override
    public String getCumulativeNoOfCTRFastening() {
        return cumulativeNoOfCTRFastening;
    }

    @Override
    public String toString() {
        return "ActivityTrackerNode{"
                + "activityDate=" + activityDate + ", "
                + "noOfFastening=" + noOfFastening + ", "
                + "cumulativeNoOfFastening=" + cumulativeNoOfFastening + ", "
                + "noOfCTRFastening=" + noOfCTRFastening + ", "
                + "cumulativeNoOfCTRFastening=" + cumulativeNoOfCTRFastening
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Compares against any ActivityTrackerNode through its getters, so when both sides are
        // this class the order of operands does not change the result.
        if (o instanceof ActivityTrackerNode) {
            ActivityTrackerNode that = (ActivityTrackerNode) o;
            // Every field is non-null after build, so calling equals on each needs no null guard;
            // all five must match exactly as strings.
            return (this.activityDate.equals(that.getActivityDate()))
                    && (this.noOfFastening.equals(that.getNoOfFastening()))
                    && (this.cumulativeNoOfFastening.equals(that.getCumulativeNoOfFastening()))
                    && (this.noOfCTRFastening.equals(that.getNoOfCTRFastening()))
                    && (this.cumulativeNoOfCTRFastening.equals(that.getCumulativeNoOfCTRFastening()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs h = h * 1000003 ^ fieldHash for each of the five fields, in declaration order,
        // starting from 1; equal nodes give equal hashes because the same five fields feed both
        // methods.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= activityDate.hashCode();
        h$ *= 1000003;
        h$ ^= noOfFastening.hashCode();
        h$ *= 1000003;
        h$ ^= cumulativeNoOfFastening.hashCode();
        h$ *= 1000003;
        h$ ^= noOfCTRFastening.hashCode();
        h$ *= 1000003;
        h$ ^= cumulativeNoOfCTRFastening.hashCode();
        return h$;
    }

    /**
     * Holds values between setter calls with no synchronization; build does not reset it, so it
     * can build again.
     */
    static final class Builder extends ActivityTrackerNode.Builder {
        private String activityDate;
        private String noOfFastening;
        private String cumulativeNoOfFastening;
        private String noOfCTRFastening;
        private String cumulativeNoOfCTRFastening;

        /**
         * Each setter rejects null at once with a NullPointerException naming the field, then
         * returns this builder so calls chain as in ActivityTrackerNode.create.
         */
        @Override
        public ActivityTrackerNode.Builder setActivityDate(String activityDate) {
            if (activityDate == null) {
                throw new NullPointerException("Null activityDate");
            }
            this.activityDate = activityDate;
            return this;
        }

        @Override
        public ActivityTrackerNode.Builder setNoOfFastening(String noOfFastening) {
            if (noOfFastening == null) {
                throw new NullPointerException("Null noOfFastening");
            }
            this.noOfFastening = noOfFastening;
            return this;
        }

        @Override
        public ActivityTrackerNode.Builder setCumulativeNoOfFastening(String cumulativeNoOfFastening) {
            if (cumulativeNoOfFastening == null) {
                throw new NullPointerException("Null cumulativeNoOfFastening");
            }
            this.cumulativeNoOfFastening = cumulativeNoOfFastening;
            return this;
        }

        @Override
        public ActivityTrackerNode.Builder setNoOfCTRFastening(String noOfCTRFastening) {
            if (noOfCTRFastening == null) {
                throw new NullPointerException("Null noOfCTRFastening");
            }
            this.noOfCTRFastening = noOfCTRFastening;
            return this;
        }

        @Override
        public ActivityTrackerNode.Builder setCumulativeNoOfCTRFastening(String cumulativeNoOfCTRFastening) {
            if (cumulativeNoOfCTRFastening == null) {
                throw new NullPointerException("Null cumulativeNoOfCTRFastening");
            }
            this.cumulativeNoOfCTRFastening = cumulativeNoOfCTRFastening;
            return this;
        }

        @Override
        public ActivityTrackerNode build() {
            // Gathers every unset field before failing; for example, with only activityDate and
            // noOfFastening set the message is "Missing required properties:
            // cumulativeNoOfFastening noOfCTRFastening cumulativeNoOfCTRFastening".
            String missing = "";
            if (this.activityDate == null) {
                missing += " activityDate";
            }
            if (this.noOfFastening == null) {
                missing += " noOfFastening";
            }
            if (this.cumulativeNoOfFastening == null) {
                missing += " cumulativeNoOfFastening";
            }
            if (this.noOfCTRFastening == null) {
                missing += " noOfCTRFastening";
            }
            if (this.cumulativeNoOfCTRFastening == null) {
                missing += " cumulativeNoOfCTRFastening";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Only reached once all five are set, so every built node has five non-null strings.
            return new ActivityTrackerNodeImpl(
                    this.activityDate,
                    this.noOfFastening,
                    this.cumulativeNoOfFastening,
                    this.noOfCTRFastening,
                    this.cumulativeNoOfCTRFastening);
        }
    }

}
