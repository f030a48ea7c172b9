/*
 * Looks up ScanFragment's views by id in the given root, assigns them to the fragment's fields and
 * wires five panels to the fragment's click handlers through debouncing listeners. The click views
 * are kept in this object's own fields so that unbind can detach their listeners. unbind then
 * clears every fragment field assigned here, and it may be called only once. Binding needs the
 * inflated root view, and the fragment's bound fields are null after unbind.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;

public class ScanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ScanFragment target;

  /**
   * Kept only so that unbind can remove its click listener; the same holds for the other four view
   * fields.
   */
  private View nfcScanPanel;

  private View nfcAlertCloseButton;

  private View bleScanPanel;

  private View searchToolPanel;

  private View scanAnchorPanel;

  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.bleCompositeView = Utils.findRequiredViewAsType(source, R.id.fragment_ble_component, "field 'bleCompositeView'", BleCompositeView.class);
    target.bleScanToolCountText = Utils.findRequiredViewAsType(source, R.id.ble_tool_count_text, "field 'bleScanToolCountText'", TextView.class);
    View view;
    // nfc_scan_panel is both a field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.nfc_scan_panel, "field 'nfcScanPanelLayout' and method 'onNfcPanelClicked'");
    target.nfcScanPanelLayout = Utils.castView(view, R.id.nfc_scan_panel, "field 'nfcScanPanelLayout'", RelativeLayout.class);
    nfcScanPanel = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNfcPanelClicked();
      }
    });
    target.nfcScanIllustrationView = Utils.findRequiredViewAsType(source, R.id.nfc_scan_illustration, "field 'nfcScanIllustrationView'", ImageView.class);
    target.nfcUnsupportedLayout = Utils.findRequiredViewAsType(source, R.id.nfc_not_supported_layout, "field 'nfcUnsupportedLayout'", LinearLayout.class);
    target.bleScanInstructionViewPager = Utils.findRequiredViewAsType(source, R.id.ble_scan_viewpager, "field 'bleScanInstructionViewPager'", ViewPager.class);
    target.tabLayoutIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayoutIndicator'", TabLayout.class);
    target.toolListCountText = Utils.findRequiredViewAsType(source, R.id.tool_list_count_text, "field 'toolListCountText'", TextView.class);
    target.nfcScanIcon = Utils.findRequiredViewAsType(source, R.id.nfc_scan_icon, "field 'nfcScanIcon'", ImageView.class);
    target.nfcNotSupportedAlertLayout = Utils.findRequiredViewAsType(source, R.id.nfc_not_supported_alert_layout, "field 'nfcNotSupportedAlertLayout'", RelativeLayout.class);
    // The close button, BLE panel, search panel and anchor panel are click targets only; the
    // fragment gets no field for any of them.
    view = Utils.findRequiredView(source, R.id.image_nfc_alert_close, "method 'onNFCAlertCloseButtonClicked'");
    nfcAlertCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNFCAlertCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_scan_panel, "method 'onBLEScanPanelClick'");
    bleScanPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBLEScanPanelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tool_panel, "method 'onSearchToolPanelClick'");
    searchToolPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchToolPanelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_anchor_panel, "method 'onScanAnchorPanelClicked'");
    scanAnchorPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanAnchorPanelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    // A second unbind fails here instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields so the guard above holds even if a later step throws.
    this.target = null;

    target.bleCompositeView = null;
    target.bleScanToolCountText = null;
    target.nfcScanPanelLayout = null;
    target.nfcScanIllustrationView = null;
    target.nfcUnsupportedLayout = null;
    target.bleScanInstructionViewPager = null;
    target.tabLayoutIndicator = null;
    target.toolListCountText = null;
    target.nfcScanIcon = null;
    target.nfcNotSupportedAlertLayout = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the fragment.
    nfcScanPanel.setOnClickListener(null);
    nfcScanPanel = null;
    nfcAlertCloseButton.setOnClickListener(null);
    nfcAlertCloseButton = null;
    bleScanPanel.setOnClickListener(null);
    bleScanPanel = null;
    searchToolPanel.setOnClickListener(null);
    searchToolPanel = null;
    scanAnchorPanel.setOnClickListener(null);
    scanAnchorPanel = null;
  }
}
