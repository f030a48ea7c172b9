/*
 * A ViewPager whose height can follow one chosen view. Once setMeasureTarget gives it a view, each
 * measure pass measures that view and uses its height as the pager's exact height; with no target
 * it measures as a plain ViewPager.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private View measureTarget;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sizes the pager to the measured height of the target view
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (measureTarget == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        boolean wrapContent = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
        // Under a wrap-content (AT_MOST) height, the width is fixed to the width measured in the
        // previous pass.
        int width = getMeasuredWidth();

        if (wrapContent) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        // The target's height is measured unconstrained, so it reports its full content height.
        measureTarget.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED));

        int height = measureTarget.getMeasuredHeight();
        if (height <= 0) height = 0;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setMeasureTarget(View view) {
        measureTarget = view;
        // Requests layout so the new target's height takes effect on the next pass.
        requestLayout();
    }
}
