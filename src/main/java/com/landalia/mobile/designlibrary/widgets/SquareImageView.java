/*
 * Image view that forces a square size after the normal image view measure.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    Context context;
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // Makes the view square, using the measured height for both sides
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        context = context;
        // A view measured as 300 by 200 px ends up 200 by 200 px.
        int w = getMeasuredHeight();
        setMeasuredDimension(w, w);
    }

}
