// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served: only what the design library's stacked chart calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws plainly: one column per entry, its stacked values one above the other in the data set's
 * colours, and the x-axis labels from the formatter under the columns.
 */
public class BarChart extends View {
    private final Description mDescription = new Description();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData mData;
    /**
     * These settings are only stored and nothing reads them, so the visible value count, zoom,
     * touch, shadows, grid background and value placement change nothing here, whereas
     * MPAndroidChart acts on them.
     */
    private int mMaxVisibleCount = 100;
    private boolean mPinchZoom, mDrawGridBackground, mDrawBarShadow, mDrawValueAboveBar = true;
    private boolean mHighlightFullBar, mTouchEnabled = true, mDoubleTapToZoom = true, mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setData(BarData data) {
        mData = data;
    }

    public BarData getData() {
        return mData;
    }

    /**
     * This only schedules a redraw; MPAndroidChart's version also recomputes the data's minimum,
     * maximum and axis ranges.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        // Only the first data set is drawn; MPAndroidChart draws every set in the BarData.
        IBarDataSet set = mData.getDataSets().get(0);
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        float max = 0f;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        float labelHeight = 14f * getResources().getDisplayMetrics().scaledDensity;
        float chartHeight = getHeight() - labelHeight;
        float slot = (float) getWidth() / count;
        float barWidth = slot * mData.getBarWidth();
        mPaint.setTextSize(labelHeight * 0.8f);
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float left = slot * i + (slot - barWidth) / 2f;
            float bottom = chartHeight;
            float[] values = entry.getYVals();
            if (values != null && max > 0f) {
                for (int s = 0; s < values.length; s++) {
                    float height = values[s] / max * chartHeight;
                    mPaint.setColor(set.getColor(s));
                    canvas.drawRect(left, bottom - height, left + barWidth, bottom, mPaint);
                    bottom -= height;
                }
            }
            if (mXAxis.isEnabled() && mXAxis.getValueFormatter() != null) {
                mPaint.setColor(0xFF000000);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(entry.getX(), mXAxis),
                        left, getHeight() - labelHeight * 0.2f, mPaint);
            }
        }
    }
}
