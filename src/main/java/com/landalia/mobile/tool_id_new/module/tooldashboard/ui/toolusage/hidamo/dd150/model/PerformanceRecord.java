/*
 * Turns three drilling times given as decimal strings into an immutable Parcelable record holding
 * the three times and three formatted percentages. Each percentage is one time's share of the sum
 * of all three. create rejects blank input, parses the strings as longs, computes and rounds the
 * shares through PercentageRounder, and fills the builder whose concrete form comes from
 * PerformanceRecordValue.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcelable;
import com.landalia.mobile.tool_id_new.common.util.PercentageRounder;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import timber.log.Timber;

public abstract class PerformanceRecord implements Parcelable {

    /**
     * Throws IllegalArgumentException with no message when StringUtils.isNotBlank fails for any of
     * the three inputs. Non-numeric input does not throw; it is logged and gives zero figures.
     * Example: "60", "30", "10" gives stored times of 60, 30 and 10 and a three-way sum of 100.
     */
    public static PerformanceRecord create(String totalEffectiveDrillingTime, String highPressureDrillingTime, String lowPressureDrillingTime) {
        if (StringUtils.isNotBlank(totalEffectiveDrillingTime) && StringUtils.isNotBlank(highPressureDrillingTime) && StringUtils.isNotBlank(lowPressureDrillingTime)) {
            long totalEffectiveDrillingTimeSeconds = 0;
            long highPressureDrillingTimeSeconds = 0;
            long lowPressureDrillingTimeSeconds = 0;
            float algoPerformanceEfficientDrillingPercentage = 0;
            float algoPerformanceLowPressurePercentage = 0;
            float algoPerformanceHighPressurePercentage = 0;
            // On a parse failure the values computed so far are kept and the rest stay zero
            try {
                totalEffectiveDrillingTimeSeconds = Long.parseLong(totalEffectiveDrillingTime);
                highPressureDrillingTimeSeconds = Long.parseLong(highPressureDrillingTime);
                lowPressureDrillingTimeSeconds = Long.parseLong(lowPressureDrillingTime);
                // The sum includes totalEffectiveDrillingTime itself as well as both pressure
                // times, and it is held as a float for the percentage calls.
                float algoTotalDrillingTime = totalEffectiveDrillingTimeSeconds + highPressureDrillingTimeSeconds + lowPressureDrillingTimeSeconds;
                algoPerformanceEfficientDrillingPercentage = PercentageRounder.percentOf(algoTotalDrillingTime, totalEffectiveDrillingTimeSeconds);
                algoPerformanceLowPressurePercentage = PercentageRounder.percentOf(algoTotalDrillingTime, highPressureDrillingTimeSeconds);
                algoPerformanceHighPressurePercentage = PercentageRounder.percentOf(algoTotalDrillingTime, lowPressureDrillingTimeSeconds);
                // The three shares are rounded together and then read back by index in the order
                // they went in. Changing the array order means changing the three reads below to
                // match.
                float[] roundedPercentages = PercentageRounder.roundTripleToHundred(new float[]{algoPerformanceEfficientDrillingPercentage,
                        algoPerformanceLowPressurePercentage, algoPerformanceHighPressurePercentage});
                algoPerformanceEfficientDrillingPercentage = roundedPercentages[0];
                algoPerformanceLowPressurePercentage = roundedPercentages[1];
                algoPerformanceHighPressurePercentage = roundedPercentages[2];
            } catch (NumberFormatException e) {
                Timber.d(e.toString());
            }
            // Formatting and building happen after the try, so a failed parse still yields a
            // complete record with zero times and formatted zero percentages.
            return PerformanceRecord.builder()
                    .setEfficientDrillingPercentage(PercentageRounder.formatPercent(algoPerformanceEfficientDrillingPercentage))
                    .setLowPressurePercentage(PercentageRounder.formatPercent(algoPerformanceLowPressurePercentage))
                    .setHighPressurePercentage(PercentageRounder.formatPercent(algoPerformanceHighPressurePercentage))
                    .setTotalEffectiveDrillingTime(totalEffectiveDrillingTimeSeconds)
                    .setHighPressureDrillingTime(highPressureDrillingTimeSeconds)
                    .setLowPressureDrillingTime(lowPressureDrillingTimeSeconds)
                    .build();
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static PerformanceRecordBuilder builder() {
        return new PerformanceRecordValue.PerformanceRecordValueBuilder();
    }

    public abstract String getEfficientDrillingPercentage();

    public abstract String getLowPressurePercentage();

    public abstract String getHighPressurePercentage();

    public abstract long getTotalEffectiveDrillingTime();

    public abstract long getHighPressureDrillingTime();

    public abstract long getLowPressureDrillingTime();

    public abstract static class PerformanceRecordBuilder {

        public abstract PerformanceRecordBuilder setEfficientDrillingPercentage(String efficientDrillingPercentage);

        public abstract PerformanceRecordBuilder setLowPressurePercentage(String lowPressurePercentage);

        public abstract PerformanceRecordBuilder setHighPressurePercentage(String highPressurePercentage);

        public abstract PerformanceRecordBuilder setTotalEffectiveDrillingTime(long totalEffectiveDrillingTime);

        public abstract PerformanceRecordBuilder setHighPressureDrillingTime(long highPressureDrillingTime);

        public abstract PerformanceRecordBuilder setLowPressureDrillingTime(long lowPressureDrillingTime);

        public abstract PerformanceRecord build();

    }

}
