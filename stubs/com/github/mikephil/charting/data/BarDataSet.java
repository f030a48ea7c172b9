// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served: only what the design library's stacked chart calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> mValues;
    private final String mLabel;
    private int[] mColors = {0xFF8CEAFF};
    private String[] mStackLabels = {};
    private boolean mDrawIcons = true;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mValues = yVals == null ? new ArrayList<BarEntry>() : yVals;
        mLabel = label;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    /**
     * A null or empty array is ignored and the current colours kept; MPAndroidChart replaces the
     * colour list with whatever it is given.
     */
    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors;
        }
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels == null ? new String[0] : labels;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    @Override
    public String getLabel() {
        return mLabel;
    }
}
