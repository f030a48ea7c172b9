/*
 * Draws a column of 24 hour labels. For each label it inflates a label layout, renders it into a
 * bitmap and paints the bitmap onto the canvas at that label's row. init builds the label texts
 * and sets the row height, draw calls drawLabels on every pass, and onMeasure reports a height
 * that fits all rows.
 */
package com.landalia.mobile.designlibrary.widgets.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landalia.mobile.designlibrary.R;

import java.util.ArrayList;

public class TimeView extends View {
    Context context;

    LayoutInflater inflater;
    ArrayList<String> labels = new ArrayList<>();
    Paint paint = new Paint();
    private Paint linePaint = new Paint();
    int itemHeight = 100;
    int itemSpacing = 0;
    int offsetY = 0;
    int itemWidth = 150;

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        this.context = context;
        offsetY = 0;
        itemSpacing = 0;
        // Each row is twice the time_slot_height dimension; drawLabels and onMeasure both use this
        // value, so the rows and the measured height stay in step.
        itemHeight = (int) (getResources().getDimension(R.dimen.time_slot_height) * 2);
        /*
         * Initialize a few drawing objects
         */
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.time_label));
        linePaint.setColor(getResources().getColor(R.color.time_line));
        // Texts are the raw hour numbers with a suffix, 0 AM to 11 AM and then 12 PM to 23 PM; no
        // 12-hour conversion is done.
        for (int i = 0; i < 12; ++i) {
            String time = i + " AM";
            labels.add(time);
        }
        for (int i = 12; i < 24; ++i) {
            String time = i + " PM";
            labels.add(time);
        }

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawLabels(canvas, paint);
    }

    void drawLabels(Canvas canvas, Paint paint) {
        int x = offsetY;
        int width = itemWidth;
        int bottom = itemHeight;
        int y = x;
        for (String text : labels) {
            TimeLabel bitmap = new TimeLabel(x, y, width, bottom, text);
            // Every pass inflates, measures, lays out and renders a fresh label view and bitmap
            // for each label; nothing is kept between draws.
            final View v = inflater.inflate(R.layout.item_time_label, null);
            TextView label = (TextView) v.findViewById(R.id.time_label_text);
            label.setText(bitmap.text);

            v.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));

            label.layout(0, 0, itemWidth, itemHeight);
            Bitmap b = Bitmap.createBitmap(itemWidth, itemHeight, Bitmap.Config.ARGB_4444);
            if (b == null) {
                return;
            }
            Canvas c = new Canvas(b);
            v.draw(c);
            canvas.drawBitmap(b, bitmap.x, bitmap.y, paint);
            // the next label starts below the previous one
            y = bottom + itemSpacing;
            // With offsetY and itemSpacing at 0 and row height H, label i lands at y equal to i
            // times H, for example 0, 200, 400 when H is 200.
            bottom = y + itemHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is 24 rows plus 24 spacings, matching the label loop; with itemHeight 200 and no
        // spacing that is 4800 pixels.
        setMeasuredDimension(widthMeasureSpec, (24 * itemHeight) + (24 * itemSpacing));
    }

    /**
     * Holds one label's position, size and text for drawLabels; compareTo orders by x and casts
     * its argument, so comparing with any other type throws ClassCastException.
     */
    private class TimeLabel implements Comparable {
        int x, y, width, height;
        String text;

        TimeLabel(int x, int y, int width, int height, String text) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.text = text;
        }

        public int compareByX(TimeLabel objEvent) {
            if (this.x < objEvent.x) {
                return -1;
            } else if (this.x > objEvent.x) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int compareTo(Object o) {
            return this.compareByX((TimeLabel) o);
        }
    }
}
