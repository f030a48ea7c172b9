/*
 * Wires the cancel button in NFCScanInstructionActivity's layout to onCancelBtnClicked through a
 * debouncing listener; no fields are bound. The button is found by ID, which throws if it is
 * absent, and is kept so unbind can remove its listener. unbind clears the target and may run only
 * once; a second call throws.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class NFCScanInstructionActivity_ViewBinding implements Unbinder {
    private NFCScanInstructionActivity target;

    private View cancelButtonView;

    public NFCScanInstructionActivity_ViewBinding(final NFCScanInstructionActivity target, View source) {
        this.target = target;

        View view;
        // The string names the handler method for the error thrown when the ID is missing.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelBtnClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NFCScanInstructionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
