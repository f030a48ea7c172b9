/*
 * Text input layout that switches its EditText background between a red-bordered drawable and a
 * normal drawable, depending on whether an error is set. setError and every drawable state change
 * apply the background again. An optional text watcher can be attached to the EditText; the
 * default one clears the error as soon as text is typed.
 */
package com.landalia.mobile.tool_id_new.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class CustomTextInputLayout extends TextInputLayout {

    private Context context;
    private TextWatcher textWatcher;

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateErrorBackground(getError());
    }

    @Override
    public void setError(CharSequence err) {
        super.setError(err);
        updateErrorBackground(err);
    }

    /**
     * An error whose trimmed text is not blank selects the red border; a null, empty or
     * whitespace-only error selects the normal padded border.
     */
    private void updateErrorBackground(CharSequence err) {
        EditText editText = getEditText();
        if (editText != null) {
            if (err != null && StringUtils.isNotBlank(err.toString().trim())) {
                editText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_edit_text_red));
            } else {
                editText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_edit_text_pad12));
            }
        }
    }

    /**
     * Does nothing until an EditText is inside the layout, so setTextWatcher has effect only after
     * inflation.
     */
    private void attachTextWatcher() {
        EditText editText = getEditText();
        if (editText != null) {
            editText.addTextChangedListener(textWatcher == null ? getDefaultTextWatcher() : textWatcher);
        }
    }

    /**
     * Each call adds a listener and no earlier one is removed; passing null attaches the default
     * watcher.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        attachTextWatcher();
    }

    private TextWatcher getDefaultTextWatcher() {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing clears the error through the overridden setError, which also resets the
                // background; deleting all text leaves a current error unchanged.
                if (charSequence != null) {
                    if (charSequence.length() > 0) {
                        setError(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }
}
