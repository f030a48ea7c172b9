/*
 * Radio button styled at construction: the circle and the label share one colour list, the
 * disabled colour when not enabled and the primary colour otherwise, plus the library text
 * appearance.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.landalia.mobile.designlibrary.R;

public class LandaliaRadioButton extends AppCompatRadioButton {

    private final Context context;

    public LandaliaRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        applyColors();
    }

    private void applyColors() {
        // Colors
        int newColors[] = {
                context.getResources().getColor(R.color.disabled_color),
                context.getResources().getColor(R.color.primary_color)};

        // Disabled and enabled states
        int states[][] = {{-android.R.attr.state_enabled},
                {android.R.attr.state_enabled}};

        // Set button tint, text appearance and text color
        ColorStateList csl = new ColorStateList(states, newColors);
        // The same list tints the circle, so a disabled button greys both circle and label.
        this.setButtonTintList(csl);
        this.setTextAppearance(context, R.style.CompoundButtonText);
        // Set after the text appearance so it overrides any colour the style carries.
        this.setTextColor(csl);
    }

}
