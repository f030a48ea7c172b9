// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served: only what the design library's stacked chart calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
