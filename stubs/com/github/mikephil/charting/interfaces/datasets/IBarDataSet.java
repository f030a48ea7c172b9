// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served: only what the design library's stacked chart calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    String[] getStackLabels();

    String getLabel();
}
