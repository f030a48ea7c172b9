/*
 * Groups one summary, one record, one pressure-info value and one usage-statistics value into an
 * immutable Parcelable model. create checks that none of them is null and then fills the builder
 * supplied by ToolUsageValue.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcelable;

public abstract class ToolUsageModel implements Parcelable {

    /**
     * Throws IllegalArgumentException without a message if any of the four is null, before the
     * builder is touched.
     */
    public static ToolUsageModel create(PerformanceSummary performanceSummary, PerformanceRecord performanceRecord,
                                        ToolPressureInfo performanceModel, ToolLoadUsage usageStatistics) {
        if (performanceSummary == null || performanceRecord == null || performanceModel == null || usageStatistics == null) {
            throw new IllegalArgumentException();
        }
        return ToolUsageModel.builder()
                .setPerformanceSummary(performanceSummary)
                .setPerformanceRecord(performanceRecord)
                .setPerformanceModel(performanceModel)
                .setUsageStatistics(usageStatistics)
                .build();
    }

    public static ToolUsageModelBuilder builder() {
        return new ToolUsageValue.ToolUsageValueBuilder();
    }

    public abstract PerformanceSummary getPerformanceSummary();

    public abstract PerformanceRecord getPerformanceRecord();

    public abstract ToolPressureInfo getPerformanceModel();

    public abstract ToolLoadUsage getUsageStatistics();

    public abstract static class ToolUsageModelBuilder {

        public abstract ToolUsageModelBuilder setPerformanceSummary(PerformanceSummary performanceSummary);

        public abstract ToolUsageModelBuilder setPerformanceRecord(PerformanceRecord performanceRecord);

        public abstract ToolUsageModelBuilder setPerformanceModel(ToolPressureInfo performanceModel);

        public abstract ToolUsageModelBuilder setUsageStatistics(ToolLoadUsage usageStatistics);

        /**
         * Package-private, so code outside this package can obtain and fill a builder but must go
         * through create to get a model.
         */
        abstract ToolUsageModel build();

    }

}
