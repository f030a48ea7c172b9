/*
 * Image view that recolours its drawable from a ColorStateList whenever its drawable state
 * changes, such as pressed or enabled.
 */
package com.landalia.mobile.designlibrary.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TintableImageView extends AppCompatImageView {

    private ColorStateList tint;

    public TintableImageView(Context context, AttributeSet set) {
        super(context, set);
        initialize(context, set, 0);
    }

    /**
     * Only stored; the colour takes effect at the next drawable state change, not immediately.
     */
    public void setColorStateList(ColorStateList colorList) {
        this.tint = colorList;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.tint != null && this.tint.isStateful()) {
            applyTint();
        }
    }

    private void applyTint() {
            // Picks the colour for the current state, falling back to 0 when no state matches.
            setColorFilter(tint.getColorForState(getDrawableState(),0));
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
    }
}
