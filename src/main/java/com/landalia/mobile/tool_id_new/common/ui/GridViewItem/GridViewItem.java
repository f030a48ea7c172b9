package com.landalia.mobile.tool_id_new.common.ui.GridViewItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Grid cell whose height is measured from the width spec, so each cell is as tall as its column is
 * wide.
 */
public class GridViewItem extends RelativeLayout {

    public GridViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* Uses the width for both dimensions to keep the item square */
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
