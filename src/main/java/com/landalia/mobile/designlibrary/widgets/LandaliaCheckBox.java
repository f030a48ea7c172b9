/*
 * Checkbox styled at construction with the library's text appearance, a custom button drawable and
 * a text colour that switches between the disabled and primary colours on the enabled state.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.landalia.mobile.designlibrary.R;

public class LandaliaCheckBox extends AppCompatCheckBox {

    private final Context context;

    public LandaliaCheckBox(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        this.context = context;
        applyColors();

    }

    private void applyColors(){
        // Colors
        int newColors[] = {
                context.getResources().getColor(R.color.disabled_color),
                context.getResources().getColor(R.color.primary_color) };

        // Disabled and enabled states
        int states[][] = { { -android.R.attr.state_enabled },
                { android.R.attr.state_enabled } };

        // Set text appearance, text color and button drawable
        ColorStateList csl = new ColorStateList(states, newColors);
        // Text appearance is applied before setTextColor so the explicit colour list replaces any
        // colour the style sets.
        this.setTextAppearance(context, R.style.CompoundButtonText);
        this.setTextColor(csl);
        this.setButtonDrawable(R.drawable.checkbox_selector);


    }
}
