/*
 * Connects DD150UsageInfoActivity's fields to the views in its inflated layout and wires the retry
 * button, in the form that ButterKnife.bind looks up by class name. The constructor fills every
 * bound field from the source view. unbind nulls them all and removes the click listener, and it
 * may run only once per binding.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;

public class DD150UsageInfoActivity_ViewBinding implements Unbinder {

  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private DD150UsageInfoActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View retryButton;

  public DD150UsageInfoActivity_ViewBinding(DD150UsageInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.bleLiveDataTextView = Utils.findRequiredViewAsType(source, R.id.live_data, "field 'bleLiveDataTextView'", TextView.class);
    target.loadingIndicatorLayout =
        Utils.findRequiredViewAsType(source, R.id.loading_indicator_layout, "field 'loadingIndicatorLayout'",
            RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bluetoothIcon = Utils.findRequiredViewAsType(source, R.id.bluetooth_icon, "field 'bluetoothIcon'", ImageView.class);
    target.turnOnBleTextView = Utils.findRequiredViewAsType(source, R.id.turn_on_ble_text, "field 'turnOnBleTextView'", TextView.class);
    target.tapForInstructionText =
        Utils.findRequiredViewAsType(source, R.id.tap_for_instruction_text, "field 'tapForInstructionText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.nextServiceLayout =
        Utils.findRequiredViewAsType(source, R.id.next_service_container, "field 'nextServiceLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.loadingText =
        Utils.findRequiredViewAsType(source, R.id.tool_not_owned_loading_text, "field 'loadingText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_load_layout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
    retryButton = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap does not
    // start the retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onRetryBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DD150UsageInfoActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity even though the local copy
    // is still used below.
    this.target = null;

    target.bleLiveDataTextView = null;
    target.loadingIndicatorLayout = null;
    target.toolbar = null;
    target.scrollView = null;
    target.bluetoothIcon = null;
    target.turnOnBleTextView = null;
    target.tapForInstructionText = null;
    target.viewPager = null;
    target.nextServiceLayout = null;
    target.tabLayout = null;
    target.loadingText = null;
    target.errorLayout = null;
    target.noDataLayout = null;

    // Removes the listener, which captures the activity, before dropping the button reference.
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
