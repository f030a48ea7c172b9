/*
 * Connects the activation screen's views to its fields. The constructor finds each view by id
 * inside the source view, assigns it to the matching package-private field of the activity, and
 * wires the may-be-later button to setMayBeLaterButton. unbind later clears those fields and the
 * click listener, and it may run only once per binding.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.landalia.mobile.myhiltitool.R;

public class BleActivateInstructionActivity_ViewBinding implements Unbinder {
    private BleActivateInstructionActivity target;

    private View mayBeLaterButtonView;

    public BleActivateInstructionActivity_ViewBinding(BleActivateInstructionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the field description is included in the message.
        target.instructionImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_tool_instruction, "field 'instructionImageView'", ImageView.class);
        target.activationInstructionTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_activation_instruction_text, "field 'activationInstructionTextView'", TextView.class);
        target.headerToolActivation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tool_activation, "field 'headerToolActivation'", TextView.class);
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activation_loader, "field 'progressBar'", ProgressBar.class);
        target.instructionLinearLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.instruction_section, "field 'instructionLinearLayout'", LinearLayout.class);
        target.successTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tool_identified, "field 'successTextView'", TextView.class);

        View view = butterknife.internal.Utils.findRequiredView(source, R.id.may_be_later_btn, "field 'mayBeLaterButton' and method 'setMayBeLaterButton'");
        target.mayBeLaterButton = butterknife.internal.Utils.castView(view, R.id.may_be_later_btn, "field 'mayBeLaterButton'", Button.class);
        // The button view is kept so that unbind can remove its click listener.
        mayBeLaterButtonView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap calls setMayBeLaterButton once.
        mayBeLaterButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setMayBeLaterButton();
            }
        });
    }

    @Override
    public void unbind() {
        BleActivateInstructionActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the fields of an
        // activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.instructionImageView = null;
        target.activationInstructionTextView = null;
        target.headerToolActivation = null;
        target.progressBar = null;
        target.instructionLinearLayout = null;
        target.successTextView = null;
        target.mayBeLaterButton = null;

        mayBeLaterButtonView.setOnClickListener(null);
        mayBeLaterButtonView = null;
    }
}
