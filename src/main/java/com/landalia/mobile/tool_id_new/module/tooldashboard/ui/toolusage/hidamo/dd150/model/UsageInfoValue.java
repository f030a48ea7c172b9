/*
 * Immutable UsageInfo value holding two strings and two ToolUsageModel instances, one for the last
 * job and one for the lifetime. The strings are stored as totalStandByTime and totalRunTime and
 * served through getSerialNumber and getMaterialNumber. The nested builder takes the same four
 * values through the UsageInfoBuilder setters and builds a UsageInfoImpl once all of them are
 * present.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import java.util.Objects;

abstract class UsageInfoValue extends UsageInfo {

    private final String totalStandByTime;
    private final String totalRunTime;
    private final ToolUsageModel lastJobModel;
    private final ToolUsageModel lifeTimeModel;

    /**
     * Every argument goes through Objects.requireNonNull, so none of the getters below can return
     * null.
     */
    UsageInfoValue(
            String totalStandByTime,
            String totalRunTime,
            ToolUsageModel lastJobModel,
            ToolUsageModel lifeTimeModel) {
        this.totalStandByTime = Objects.requireNonNull(totalStandByTime, "Null totalStandByTime");
        this.totalRunTime = Objects.requireNonNull(totalRunTime, "Null totalRunTime");
        this.lastJobModel = Objects.requireNonNull(lastJobModel, "Null lastJobModel");
        this.lifeTimeModel = Objects.requireNonNull(lifeTimeModel, "Null lifeTimeModel");
    }

    /**
     * getSerialNumber answers with totalStandByTime and getMaterialNumber with totalRunTime. The
     * builder setters use the same pairing.
     */
    @Override
    public String getSerialNumber() {
        return totalStandByTime;
    }

    @Override
    public String getMaterialNumber() {
        return totalRunTime;
    }

    @Override
    public ToolUsageModel getLastJobModel() {
        return lastJobModel;
    }

    @Override
    public ToolUsageModel getLifetimeModel() {
        return lifeTimeModel;
    }

    @Override
    public String toString() {
        return "DD150UsageInfoViewModel{"
                + "totalStandByTime=" + totalStandByTime
                + ", totalRunTime=" + totalRunTime
                + ", lastJobModel=" + lastJobModel
                + ", lifeTimeModel=" + lifeTimeModel
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any UsageInfo with equal values, read through its getters. The nested models are
        // compared with their own equals.
        if (o instanceof UsageInfo) {
            UsageInfo that = (UsageInfo) o;
            return (this.totalStandByTime.equals(that.getSerialNumber()))
                    && (this.totalRunTime.equals(that.getMaterialNumber()))
                    && (this.lastJobModel.equals(that.getLastJobModel()))
                    && (this.lifeTimeModel.equals(that.getLifetimeModel()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as PerformanceModelValue, applied to
        // the four fields in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= totalStandByTime.hashCode();
        h *= 1000003;
        h ^= totalRunTime.hashCode();
        h *= 1000003;
        h ^= lastJobModel.hashCode();
        h *= 1000003;
        h ^= lifeTimeModel.hashCode();
        return h;
    }

    /**
     * Unset fields stay null, which build uses to tell what is missing. Each setter rejects null
     * at once, so a field can only go from unset to set.
     */
    static final class UsageInfoValueBuilder extends UsageInfoBuilder {

        private String totalStandByTime;
        private String totalRunTime;
        private ToolUsageModel lastJobModel;
        private ToolUsageModel lifeTimeModel;

        @Override
        public UsageInfoBuilder setSerialNumber(String totalStandByTime) {
            this.totalStandByTime = Objects.requireNonNull(totalStandByTime, "Null totalStandByTime");
            return this;
        }

        @Override
        public UsageInfoBuilder setMaterialNumber(String totalRunTime) {
            this.totalRunTime = Objects.requireNonNull(totalRunTime, "Null totalRunTime");
            return this;
        }

        @Override
        public UsageInfoBuilder setLastJobModel(ToolUsageModel lastJobModel) {
            this.lastJobModel = Objects.requireNonNull(lastJobModel, "Null lastJobModel");
            return this;
        }

        @Override
        public UsageInfoBuilder setLifetimeModel(ToolUsageModel lifeTimeModel) {
            this.lifeTimeModel = Objects.requireNonNull(lifeTimeModel, "Null lifeTimeModel");
            return this;
        }


        @Override
        public UsageInfo build() {
            // All missing names are collected before throwing. For example, with only
            // setSerialNumber called, the message is "Missing required properties: totalRunTime
            // lastJobModel lifeTimeModel".
            String missing = "";
            if (this.totalStandByTime == null) {
                missing += " totalStandByTime";
            }
            if (this.totalRunTime == null) {
                missing += " totalRunTime";
            }
            if (this.lastJobModel == null) {
                missing += " lastJobModel";
            }
            if (this.lifeTimeModel == null) {
                missing += " lifeTimeModel";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds the Parcelable UsageInfoImpl directly, so every UsageInfo from this builder
            // can be written to a Parcel.
            return new UsageInfoImpl(
                    this.totalStandByTime,
                    this.totalRunTime,
                    this.lastJobModel,
                    this.lifeTimeModel);
        }
    }

}
