/*
 * Converts two count strings into a value holding both counts and their percentage strings. The
 * percentages are computed, rounded as a pair and formatted by PercentageRounder, and the result
 * is assembled through the abstract builder that builder() returns.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.util.PercentageRounder;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import timber.log.Timber;

public abstract class ToolLoadUsage implements Parcelable {

    /**
     * Blank input throws IllegalArgumentException, but non-numeric input does not: the
     * NumberFormatException is only logged, counts parsed before the failure are kept, and both
     * percentages stay 0. For example "5" and "x" give firstCount 5, secondCount 0 and percentages
     * formatted from 0.
     */
    public static ToolLoadUsage fromStrings(String first, String second) {
        if (!StringUtils.isNotBlank(first) || !StringUtils.isNotBlank(second)) {
            throw new IllegalArgumentException();
        }
        float firstPercentage = 0;
        float secondPercentage = 0;
        long firstCount = 0;
        long secondCount = 0;
        try {
            firstCount = Long.parseLong(first);
            secondCount = Long.parseLong(second);
            // The sum is formed in long arithmetic and then widened to float; it serves as the
            // common denominator for both percentages.
            float total = firstCount + secondCount;
            firstPercentage = PercentageRounder.percentOf(total, firstCount);
            secondPercentage = PercentageRounder.percentOf(total, secondCount);
            // The second value goes first in the array, so index 0 is read back as second and
            // index 1 as first; the packing and unpacking orders must stay aligned.
            float[] rounded = PercentageRounder.roundPairToHundred(new float[]{secondPercentage, firstPercentage});
            secondPercentage = rounded[0];
            firstPercentage = rounded[1];
        } catch (NumberFormatException e) {
            Timber.d(e.toString());
        }
        return builder()
                .setFirstPercent(PercentageRounder.formatPercent(firstPercentage))
                .setSecondPercent(PercentageRounder.formatPercent(secondPercentage))
                .setFirstCount(firstCount)
                .setSecondCount(secondCount)
                .build();
    }

    public abstract String getFirstPercent();
    public abstract String getSecondPercent();

    public abstract long getFirstCount();
    public abstract long getSecondCount();

    public static ToolLoadUsageBuilder builder() {
        return new AutoValue_LoadUsage.AutoValue_LoadUsage_Builder();
    }

    public abstract static class ToolLoadUsageBuilder {
        public abstract ToolLoadUsageBuilder setFirstPercent(String firstPercent);
        public abstract ToolLoadUsageBuilder setSecondPercent(String secondPercent);

        public abstract ToolLoadUsageBuilder setFirstCount(long firstCount);
        public abstract ToolLoadUsageBuilder setSecondCount(long secondCount);

        public abstract ToolLoadUsage build();
    }
}
