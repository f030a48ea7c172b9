/*
 * Builds an immutable Parcelable summary from efficient, low-pressure and high-pressure drilling
 * times given as decimal strings. Unlike PerformanceRecord, the total here is not an input but the
 * sum of the three parsed times, and the efficient time is kept as its own field. create rejects
 * blank input, parses and sums the times, and turns each into a share of the sum through
 * PercentageRounder. It rounds the three shares together, then fills the builder from
 * PerformanceSummaryValue.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcelable;
import com.landalia.mobile.tool_id_new.common.util.PercentageRounder;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import timber.log.Timber;

public abstract class PerformanceSummary implements Parcelable {

    /**
     * Throws IllegalArgumentException without a message if StringUtils.isNotBlank fails for any
     * input. A non-numeric value is logged, and figures not reached stay zero. Example: "50",
     * "30", "20" gives a total of 100 with times 50, 30 and 20.
     */
    public static PerformanceSummary create(String efficientDrillingTime, String lowPressureDrillingTime, String highPressureDrillingTime) {
        if (StringUtils.isNotBlank(efficientDrillingTime) && StringUtils.isNotBlank(lowPressureDrillingTime) && StringUtils.isNotBlank(highPressureDrillingTime)) {
            long totalEffectiveDrillingTime = 0;
            long highPressureDrillingTimeSeconds = 0;
            long lowPressureDrillingTimeSeconds = 0;
            long efficientDrillingTimeSeconds = 0;
            float algoPerformanceEfficientDrillingPercentage = 0;
            float algoPerformanceLowPressurePercentage = 0;
            float algoPerformanceHighPressurePercentage = 0;
            // On a parse failure the values computed so far are kept and the rest stay zero
            try {
                efficientDrillingTimeSeconds = Long.parseLong(efficientDrillingTime);
                lowPressureDrillingTimeSeconds = Long.parseLong(lowPressureDrillingTime);
                highPressureDrillingTimeSeconds = Long.parseLong(highPressureDrillingTime);
                // This long sum is the stored total and the denominator of all three shares below.
                totalEffectiveDrillingTime = lowPressureDrillingTimeSeconds + highPressureDrillingTimeSeconds + efficientDrillingTimeSeconds;
                algoPerformanceEfficientDrillingPercentage = PercentageRounder.percentOf((float) totalEffectiveDrillingTime, (float) efficientDrillingTimeSeconds);
                algoPerformanceLowPressurePercentage = PercentageRounder.percentOf(totalEffectiveDrillingTime, lowPressureDrillingTimeSeconds);
                algoPerformanceHighPressurePercentage = PercentageRounder.percentOf(totalEffectiveDrillingTime, highPressureDrillingTimeSeconds);
                // The array order is low, high, efficient, not the order in which the percentages
                // were computed. The three reads below follow the same order, so index 2 is the
                // efficient share.
                float[] roundedPercentages = PercentageRounder.roundTripleToHundred(new float[]{algoPerformanceLowPressurePercentage,
                        algoPerformanceHighPressurePercentage, algoPerformanceEfficientDrillingPercentage});
                algoPerformanceLowPressurePercentage = roundedPercentages[0];
                algoPerformanceHighPressurePercentage = roundedPercentages[1];
                algoPerformanceEfficientDrillingPercentage = roundedPercentages[2];
            } catch (NumberFormatException e) {
                Timber.d(e.toString());
            }
            // Built after the try, so a parse failure still produces a full summary. When nothing
            // parsed, every time and the total are 0.
            return builder()
                    .setEfficientDrillingPercentage(PercentageRounder.formatPercent(algoPerformanceEfficientDrillingPercentage))
                    .setLowPressurePercentage(PercentageRounder.formatPercent(algoPerformanceLowPressurePercentage))
                    .setHighPressurePercentage(PercentageRounder.formatPercent(algoPerformanceHighPressurePercentage))
                    .setTotalEffectiveDrillingTime(totalEffectiveDrillingTime)
                    .setHighPressureDrillingTime(highPressureDrillingTimeSeconds)
                    .setLowPressureDrillingTime(lowPressureDrillingTimeSeconds)
                    .setEfficientDrillingTime(efficientDrillingTimeSeconds)
                    .build();
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static PerformanceSummaryBuilder builder() {
        return new PerformanceSummaryValue.PerformanceSummaryBuilderData();
    }

    public abstract String getEfficientDrillingPercentage();

    public abstract String getLowPressurePercentage();

    public abstract String getHighPressurePercentage();

    public abstract long getTotalEffectiveDrillingTime();

    public abstract long getHighPressureDrillingTime();

    public abstract long getLowPressureDrillingTime();

    public abstract long getEfficientDrillingTime();

    public abstract static class PerformanceSummaryBuilder {

        public abstract PerformanceSummaryBuilder setTotalEffectiveDrillingTime(long totalEffectiveDrillingTime);

        public abstract PerformanceSummaryBuilder setEfficientDrillingPercentage(String efficientDrillingPercentage);

        public abstract PerformanceSummaryBuilder setLowPressurePercentage(String lowPressurePercentage);

        public abstract PerformanceSummaryBuilder setHighPressurePercentage(String highPressurePercentage);

        public abstract PerformanceSummaryBuilder setHighPressureDrillingTime(long highPressureDrillingTime);

        public abstract PerformanceSummaryBuilder setLowPressureDrillingTime(long lowPressureDrillingTime);

        public abstract PerformanceSummaryBuilder setEfficientDrillingTime(long efficientDrillingTime);

        public abstract PerformanceSummary build();

    }

}
