/*
 * Wires FirstTimeDialogActivity to the views under the given root. It puts the walkthrough button
 * into the activity's field and attaches a debounced click listener on the skip text that calls
 * OnSkipClick, and unbind undoes both.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserdialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.designlibrary.widgets.LandaliaButtonView;
import com.landalia.mobile.myhiltitool.R;

public class FirstTimeDialogActivity_ViewBinding implements Unbinder {
  private FirstTimeDialogActivity target;

  private View skipView;

  public FirstTimeDialogActivity_ViewBinding(final FirstTimeDialogActivity target, View source) {
    this.target = target;

    View view;
    target.beginWalkThroughButton = Utils.findRequiredViewAsType(source, R.id.btn_begin_walkthroughh, "field 'beginWalkThroughButton'", LandaliaButtonView.class);
    // The skip view has no field in the activity; it is kept here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_skip_dialog, "method 'OnSkipClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstTimeDialogActivity target = this.target;
    // Target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginWalkThroughButton = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
