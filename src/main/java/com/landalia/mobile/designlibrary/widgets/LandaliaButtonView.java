/*
 * Compound button built from XML attributes: the constructor reads the attributes, then inflates
 * either a round icon-only button (type 4) or a label button whose background, tint and text style
 * follow types 1 to 3. Which of contentView or iconButtonView was inflated decides where the
 * public setters send icon, enabled, pressed, height and click changes. The attribute values are
 * applied once during setup through those same setters.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.utils.DesignUtils;
import com.landalia.mobile.designlibrary.utils.TintableImageView;

public class LandaliaButtonView extends LinearLayout {


    private View contentView;
    private TextView textView;
    private TintableImageView iconView;

    private LayoutInflater inflater;
    private LinearLayout.LayoutParams layoutParams;
    private Context context;

    /**
     * Read from attributes with default 1; a value other than 1 to 4 gets the label layout with no
     * type-specific styling.
     */
    private int buttonType;
    private int iconResId;
    private String text;
    private boolean enabled = true;
    private boolean pressed = false;
    private ImageButton iconButton;
    private View iconButtonView;

    public LandaliaButtonView(Context context, AttributeSet attrs) {
        super(context,attrs);

        readAttributes(context, attrs);
        setupView();
    }
    /**
     * The listener goes on the inner inflated view, the label layout or the round button layout,
     * whichever setup created.
     */
    public void setLandaliaClickListener(View.OnClickListener onClickListener){
        if (contentView!= null){
            contentView.setOnClickListener(onClickListener);
        }else if (iconButtonView!=null){
            iconButtonView.setOnClickListener(onClickListener);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs){
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LandaliaButtonView);
        buttonType = typedArray.getInt(R.styleable.LandaliaButtonView_buttonType, 1);
        text = typedArray.getString(R.styleable.LandaliaButtonView_buttonText);
        enabled = typedArray.getBoolean(R.styleable.LandaliaButtonView_buttonEnabled, true);
        pressed = typedArray.getBoolean(R.styleable.LandaliaButtonView_buttonPressed, false);
        iconResId = typedArray.getResourceId(R.styleable.LandaliaButtonView_buttonIcon,0);
        typedArray.recycle();
    }

    private void setupView(){
        inflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.HORIZONTAL);

        // type 4 is the round icon-only button
        if (buttonType == 4){
            setupIconButton();
        }else{
            setupLabelButton();
        }
    }

    private void setupLabelButton() {
        // Inflated without a parent, so addView gives it default LinearLayout params; those are
        // what the cast on the following lines reads and widens.
        contentView = inflater.inflate(R.layout.landalia_button,null);
        addView(contentView);

        textView = (TextView) contentView.findViewById(R.id.button_text);
        iconView = (TintableImageView) contentView.findViewById(R.id.button_icon);

        layoutParams = (LayoutParams) contentView.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;

        switch (buttonType) {
            case 1: iconView.setColorStateList(context.getResources().getColorStateList(R.color.button_icon_tint));
                contentView.setBackgroundResource(R.drawable.button_background_primary);
                textView.setTextAppearance(context, R.style.PrimaryButtonText);
                break;
            case 2: contentView.setBackgroundResource(R.drawable.button_background_secondary);
                iconView.setColorStateList(context.getResources().getColorStateList(R.color.button_secondary_tint));
                textView.setTextColor(getResources().getColorStateList(R.color.button_secondary_tint));
                break;
            case 3: iconView.setColorStateList(context.getResources().getColorStateList(R.color.button_icon_tint));
                contentView.setBackgroundResource(R.drawable.button_background_tertiary);
                break;
        }

        // Applies the attribute values through the public setters, which route by contentView, so
        // it must already be inflated.
        setText(text);
        setIcon(iconResId);
        setEnable(enabled);
        setPressed(pressed);

        textView.setTypeface(DesignUtils.getBoldTypeface(context));
        contentView.setLayoutParams(layoutParams);
    }

    private void setupIconButton(){
        // Both sides come from the round_button_size dimension, truncated to whole pixels.
        layoutParams = new LayoutParams((int)context.getResources().getDimension(R.dimen.round_button_size),(int)context.getResources().getDimension(R.dimen.round_button_size));
        iconButtonView = inflater.inflate(R.layout.landalia_round_button,null);
        addView(iconButtonView,layoutParams);
        iconButton = (ImageButton) iconButtonView.findViewById(R.id.round_button);
        iconButton.setBackgroundResource(R.drawable.round_button_background);
        // SRC_IN repaints every opaque pixel of the icon in the round_button_icon colour, whatever
        // the image's own colours.
        iconButton.setColorFilter(ContextCompat.getColor(context, R.color.round_button_icon), android.graphics.PorterDuff.Mode.SRC_IN);
        setIcon(iconResId);
        setEnable(enabled);
        setPressed(pressed);
    }

    public void setText(String text){
        this.textView.setText(text);
    }

    @Override
    public void setPressed(boolean pressed){
        if (contentView != null){
            contentView.setPressed(pressed);
        }else if(iconButton != null){
            iconButton.setPressed(pressed);
        }
    }

    /**
     * A resId of 0 means no icon: the label button hides its icon view, while the round button
     * keeps its current image.
     */
    public void setIcon(int resId){
        if (contentView != null) {
            if (!(resId == 0)) {
                this.iconView.setVisibility(VISIBLE);
                this.iconView.setImageResource(resId);
            } else {
                (iconView).setVisibility(GONE);
            }
        }else{
            if (!(resId == 0)) {
                this.iconButton.setImageResource(resId);
            }
        }
    }

    /**
     * Stores the flag and enables the label button's background, text and icon together, or only
     * the round button.
     */
    public void setEnable(boolean enable){
        enabled = enable;
        if(contentView != null){
            contentView.setEnabled(enable);
            textView.setEnabled(enable);
            iconView.setEnabled(enable);
        }else if(iconButton != null){
            iconButton.setEnabled(enable);
        }
    }

    /**
     * Only stores the type; the views and styling chosen in setupView stay as they are, though
     * setButtonHeight reads the new value to pick which view to resize.
     */
    public void setButtonType(int type){
        this.buttonType = type;
    }

    /**
     * height is a dimension resource id, passed through snapDimension; the result goes onto the
     * params kept from setup, which keep their width.
     */
    public void setButtonHeight(int height){

        layoutParams.height = DesignUtils.snapDimension(context, height);
        if (buttonType == 4){
            iconButtonView.setLayoutParams(layoutParams);
        }else {
            contentView.setLayoutParams(layoutParams);
        }

    }
}
