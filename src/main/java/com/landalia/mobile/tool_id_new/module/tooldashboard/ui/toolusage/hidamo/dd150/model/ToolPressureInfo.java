/*
 * Builds a pressure summary from four count strings. Duration, cycle count and load count become
 * percentage shares of their own sum, while the fourth string is only carried as totalUsage. The
 * rounded shares are formatted into the primary, secondary and tertiary ratio strings. They also
 * pick the string resource for a status message through pressureStatusResId, and the value is
 * assembled through the builder that builder() returns.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcelable;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.PercentageRounder;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import timber.log.Timber;

public abstract class ToolPressureInfo implements Parcelable {

    /**
     * Throws IllegalArgumentException when any argument is blank; a non-numeric argument is only
     * logged, which leaves it, the later longs and all three percentages at 0 and so yields the
     * pressure_ok_txt status.
     */
    public static ToolPressureInfo fromStrings(String duration, String cycleCount, String loadCount, String totalUsage) {
        if (!StringUtils.isNotBlank(duration)
                || !StringUtils.isNotBlank(cycleCount)
                || !StringUtils.isNotBlank(loadCount)
                || !StringUtils.isNotBlank(totalUsage)) {
            throw new IllegalArgumentException();
        }
        float percentageDuration = 0;
        float percentageCycleCount = 0;
        float percentageLoadCount = 0;
        long durationLong = 0;
        long cycleCountLong = 0;
        long loadCountLong = 0;
        long totalPressureLong = 0;
        try {
           durationLong = Long.parseLong(duration);
           cycleCountLong = Long.parseLong(cycleCount);
           loadCountLong = Long.parseLong(loadCount);
           totalPressureLong = Long.parseLong(totalUsage);
           // totalPressureLong is not part of this denominator; the three shares are measured only
           // against each other.
           float total = durationLong + cycleCountLong + loadCountLong;
           percentageDuration = PercentageRounder.percentOf(total, durationLong);
           percentageCycleCount = PercentageRounder.percentOf(total, cycleCountLong);
           percentageLoadCount = PercentageRounder.percentOf(total, (float) loadCountLong);
           // The array order is cycle, duration, load, and results are unpacked by the same
           // indices; rounding happens before the status choice, so the thresholds see rounded
           // values.
           float[] rounded = PercentageRounder.roundTripleToHundred(new float[]{percentageCycleCount, percentageDuration, percentageLoadCount});
           percentageCycleCount = rounded[0];
           percentageDuration = rounded[1];
           percentageLoadCount = rounded[2];
        } catch (NumberFormatException e) {
            Timber.d(e.toString());
        }

        return builder()
                .setTotalUsage(totalPressureLong)
                .setPrimaryRatio(PercentageRounder.formatPercent(percentageDuration))
                .setSecondaryRatio(PercentageRounder.formatPercent(percentageCycleCount))
                .setTertiaryRatio(PercentageRounder.formatPercent(percentageLoadCount))
                .setStatusTextResId(pressureStatusResId(percentageLoadCount, percentageCycleCount))
                .setLoadCount(loadCountLong)
                .setCycleCount(cycleCountLong)
                .setDuration(durationLong)
                .build();
    }

    public abstract long getTotalUsage();
    public abstract int  getStatusTextResId();

    public abstract String getPrimaryRatio();
    public abstract String getSecondaryRatio();
    public abstract String getTertiaryRatio();

    public abstract long getLoadCount();
    public abstract long getCycleCount();
    public abstract long getDuration();

    public static ToolPressureInfoBuilder builder() {
        return new PerformanceModelValue.PerformanceModelValueBuilder();
    }

    public abstract static class ToolPressureInfoBuilder {

        public abstract ToolPressureInfoBuilder setTotalUsage(long totalUsage);
        public abstract ToolPressureInfoBuilder setStatusTextResId(int statusTextResId);

        public abstract ToolPressureInfoBuilder setPrimaryRatio(String primaryRatio);
        public abstract ToolPressureInfoBuilder setSecondaryRatio(String secondaryRatio);
        public abstract ToolPressureInfoBuilder setTertiaryRatio(String tertiaryRatio);

        public abstract ToolPressureInfoBuilder setLoadCount(long loadCount);
        public abstract ToolPressureInfoBuilder setCycleCount(long cycleCount);
        public abstract ToolPressureInfoBuilder setDuration(long duration);

        public abstract ToolPressureInfo build();
    }

    /**
     * Thresholds are inclusive: load 12 with cycle 30 gives even_contact_pressure_txt, load 5 with
     * cycle 30 gives pressure_increase_txt, load 12 with cycle 20 gives pressure_decrease_txt, and
     * load 9.9 with cycle 24.9 gives pressure_ok_txt.
     */
    private static int pressureStatusResId(float loadPercentage, float cyclePercentage) {
        if (loadPercentage >= 10f && cyclePercentage >= 25f) {
            return R.string.even_contact_pressure_txt;
        } else if (cyclePercentage >= 25f) {
            return R.string.pressure_increase_txt;
        } else if (loadPercentage >= 10f) {
            return R.string.pressure_decrease_txt;
        } else {
            return R.string.pressure_ok_txt;
        }
    }

}
