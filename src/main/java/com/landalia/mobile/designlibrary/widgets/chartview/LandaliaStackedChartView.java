/*
 * Wraps a chart-library BarChart in a LinearLayout and draws one stacked bar per ChartEntry. The
 * constructor inflates the layout and applies fixed chart styling once. setData then rebuilds the
 * single data set, refills the shared labels list and reconfigures both axes before redrawing. The
 * X axis formatter reads that labels list to name each bar by its index. The boolean setters only
 * store flags, so a change shows only after the next setData call.
 */
package com.landalia.mobile.designlibrary.widgets.chartview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.widgets.chartview.model.ChartEntry;

import java.util.ArrayList;
import java.util.List;

public class LandaliaStackedChartView extends LinearLayout {

    /**
     * These flags are read only inside setData (legend) and setupXAxis/setupYAxis, which setData
     * calls, so changing one redraws nothing by itself.
     */
    private boolean xAxisGridLinesEnabled = false;
    private boolean yAxisGridLinesEnabled = false;
    private boolean legendEnabled = true;
    /**
     * Overwritten by every setData call and passed to the X axis as its label count.
     */
    private int labelCount = 0;
    private boolean yAxisDecimalValueEnabled = false;

    private final Context context;
    /**
     * Bar labels indexed by x position, which setData clears and refills; the X axis formatter
     * reads it on every draw.
     */
    private final ArrayList<String> labels;
    private BarChart chart;
    private View container;

    public LandaliaStackedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        labels = new ArrayList<>();

        // Order matters: setupChart looks the chart up inside the container that inflateLayout
        // creates.
        inflateLayout();
        setupChart();
    }

    public void setXAxisGridLinesEnabled(boolean enabled) {
        xAxisGridLinesEnabled = enabled;
    }

    public void setYAxisGridLinesEnabled(boolean enabled) {
        this.yAxisGridLinesEnabled = enabled;
    }

    public void setYAxisDecimalValueEnabled(boolean enabled) {
        this.yAxisDecimalValueEnabled = enabled;
    }

    public void setLegendEnabled(boolean enabled) {
        this.legendEnabled = enabled;
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root drops the layout's own root params, so MATCH_PARENT params
        // are set on the container explicitly after adding it.
        container = inflater.inflate(R.layout.widget_landalia_stacked_chart_view, null);
        addView(container);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void setupChart() {
        chart = container.findViewById(R.id.vg_stacked_chart);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(40);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setHighlightFullBarEnabled(false);
        // The Y axis starts at zero so stacks grow from the baseline, and the right axis is hidden
        // so values appear only on the left.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);
    }

    /**
     * Each entry becomes one bar at x equal to its position in the list (0, 1, 2, ...), with its
     * values array as the stack segments in array order; for example, A [2, 3] and B [1] give a
     * bar of height 5 at x=0 labelled A and a bar of height 1 at x=1 labelled B.
     */
    public void setData(List<ChartEntry> entries, int[] stack_color, String[] stack_labels, String dataContainerLabel, int labelCount) {
        this.labelCount = labelCount;
        ArrayList<BarEntry> values = new ArrayList<>();
        labels.clear();
        int i = 0;
        for (ChartEntry chartEntry : entries) {
            labels.add(chartEntry.getLabel());
            values.add(new BarEntry(i++, chartEntry.getValues()));
        }

        // A null container label becomes the empty string before it names the data set.
        if (dataContainerLabel == null) {
            dataContainerLabel = "";
        }

        BarDataSet b = new BarDataSet(values, dataContainerLabel);
        b.setDrawIcons(false);
        // Colours and stack labels are matched to the segments of every bar by position in their
        // arrays.
        b.setColors(stack_color);
        b.setStackLabels(stack_labels);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(b);

        BarData data = new BarData(dataSets);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        // Bars sit one x unit apart, so a width of 0.4 fills 40% of each slot and leaves a gap
        // between bars.
        data.setBarWidth(0.4f);
        // Touch and double-tap zoom are switched off on every call, so the chart cannot be zoomed,
        // dragged or highlighted.
        chart.setTouchEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setData(data);
        // Fit-bars pads the x range so that the first and last bars are not cut in half at the
        // edges.
        chart.setFitBars(true);
        chart.getLegend().setEnabled(legendEnabled);
        // The axes are configured after the data is set so they pick up the current flags;
        // notifyDataSetChanged then recomputes ranges and invalidate redraws.
        setupXAxis();
        setupYAxis();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void setupYAxis() {
        chart.getAxisLeft().setDrawGridLines(yAxisGridLinesEnabled);
        // With decimals off, granularity 1 keeps Y labels on whole-number steps, for example 0, 1,
        // 2 instead of 0.5, 1.0, 1.5.
        if (!yAxisDecimalValueEnabled)
            chart.getAxisLeft().setGranularity(1f);
    }

    private void setupXAxis() {
        XAxis xAxis = chart.getXAxis();
        // The axis value is truncated to an index into labels, so x=1.0 shows labels[1]; an index
        // at or beyond the list size gets an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                System.out.println(value);
                if (labels != null) {
                    int index = (int) value;
                    if (index < labels.size()) {
                        return labels.get(index);
                    } else {
                        return "";
                    }
                } else {
                    return value + "";
                }
            }
        });

        // Granularity 1 with granularity enabled keeps X labels on whole values, one per bar, so
        // the formatter's truncation lands on exact indices.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(this.labelCount);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(xAxisGridLinesEnabled);
    }
}
