/*
 * Binds ToolPersonalisationActivity's views by id into its package-private fields. Each lookup
 * uses the ButterKnife Utils required-view calls, which throw if the id is absent from the layout
 * or the view has the wrong type, so the layout must contain every id listed. The update button
 * gets a debouncing listener that forwards clicks to onUpdateMessageClick. ButterKnife.bind in the
 * activity finds this class by its name suffix and runs the constructor after setContentView.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;

public class ToolPersonalisationActivity_ViewBinding implements Unbinder {
    private ToolPersonalisationActivity target;

    /**
     * Holds the button that gets the click listener.
     */
    private View updateButtonView;

    public ToolPersonalisationActivity_ViewBinding(ToolPersonalisationActivity target, View sourceView) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(sourceView, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.personalizationLayout = Utils.findRequiredViewAsType(sourceView, R.id.personalisation_layout, "field 'personalizationLayout'", RelativeLayout.class);

        target.textInputLayout = Utils.findRequiredViewAsType(sourceView, R.id.personalised_name_text_input_layout, "field 'textInputLayout'", CustomTextInputLayout.class);
        target.nameEditText = Utils.findRequiredViewAsType(sourceView, R.id.personalised_name_edit_text, "field 'nameEditText'", EditText.class);
        target.errorTextView = Utils.findRequiredViewAsType(sourceView, R.id.max_length, "field 'errorTextView'", TextView.class);

        View view = Utils.findRequiredView(sourceView, R.id.update_message_btn, "field 'updateButton' and method 'onUpdateMessageClick'");
        target.updateButton = Utils.castView(view, R.id.update_message_btn, "field 'updateButton'", Button.class);
        updateButtonView = view;
        // DebouncingOnClickListener drops further clicks until its reset runs on the main thread,
        // so a quick double tap calls onUpdateMessageClick only once.
        updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateMessageClick();
            }
        });


        target.bleCompositeView = Utils.findRequiredViewAsType(sourceView, R.id.personalisation_ble_component, "field 'bleCompositeView'", BleCompositeView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(sourceView, R.id.loading_indicator_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.loadingTextView = Utils.findRequiredViewAsType(sourceView, R.id.personalised_loading_text, "field 'loadingTextView'", TextView.class);
    }

    @Override
    public void unbind() {}
}
