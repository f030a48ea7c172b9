/*
 * Holds one bar of the stacked chart: its x-axis label and its segment values, stored exactly as
 * passed in.
 */
package com.landalia.mobile.designlibrary.widgets.chartview.model;

public class ChartEntry {

    String label;
    float[] values;

    public ChartEntry(String label, float[] values) {
        this.label = label;
        this.values = values;
    }

    public String getLabel() {
        return label;
    }

    public float[] getValues() {
        return values;
    }
}
