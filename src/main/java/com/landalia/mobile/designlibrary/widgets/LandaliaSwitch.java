/*
 * Labelled switch: a layout holding a Switch and a label is inflated, then XML attributes set its
 * label, checked and enabled state. The public methods act on the inner Switch and label rather
 * than on this layout.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.landalia.mobile.designlibrary.R;

public class LandaliaSwitch extends LinearLayout {

    private TextView labelView;
    private Switch switchView;
    private Context context;
    private String label;
    private boolean enabled;
    private boolean checkedState;

    public LandaliaSwitch(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        // Inflation must come first, because readAttributes applies the values through setters
        // that use switchView and labelView.
        inflateView();
        readAttributes(attr);
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LandaliaSwitch);
        label = typedArray.getString(R.styleable.LandaliaSwitch_switchText);
        // Defaults when the attribute is absent: enabled true, checked false.
        enabled = typedArray.getBoolean(R.styleable.LandaliaSwitch_switchEnabled, true);
        checkedState = typedArray.getBoolean(R.styleable.LandaliaSwitch_switchChecked, false);
        typedArray.recycle();
        this.setChecked(checkedState);
        this.setEnabled(enabled);
        this.setText(label);
    }

    private void inflateView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.landalia_switch,null);
        addView(contentView);
        switchView = (Switch)contentView.findViewById(R.id.switch_view);
        labelView = (TextView) contentView.findViewById(R.id.switch_label);
    }

    /**
     * A null label hides the label view; any other string, including empty, shows it.
     */
    public void setText(String text){
        if (text != null){
            labelView.setVisibility(VISIBLE);
            labelView.setText(text);
        }else {
            labelView.setVisibility(GONE);
        }

    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        switchView.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setChecked(boolean checked){
        switchView.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled){
        switchView.setEnabled(enabled);
    }

    /**
     * Gives direct access to the inner Switch for settings not wrapped here.
     */
    public Switch getSwitch(){
        return switchView;
    }
}
