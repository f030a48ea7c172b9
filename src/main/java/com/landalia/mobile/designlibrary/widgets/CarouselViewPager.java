/*
 * View pager whose height is derived from its measured width.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CarouselViewPager extends ViewPager {

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the height at two thirds of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        // The width from the normal ViewPager measure is kept; with integer arithmetic a width of
        // 1000 px gives a height of 666.
        setMeasuredDimension(w, w*2/3);
    }

}
