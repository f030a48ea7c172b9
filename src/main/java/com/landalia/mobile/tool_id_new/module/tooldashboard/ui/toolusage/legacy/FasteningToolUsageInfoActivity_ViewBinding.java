/*
 * Connects FasteningToolUsageInfoActivity to its layout by looking up each view by id, casting it
 * and storing it in the matching activity field. It also attaches click listeners that call the
 * activity's handler methods. The constructor must run after the layout is set, because required
 * views that are missing cause the lookup to fail. unbind reverses every assignment and listener,
 * and it can only be called once.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;

/**
 * Holds the activity and the clickable views, so that unbind can detach listeners after the
 * activity's own fields have been cleared.
 */
public class FasteningToolUsageInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private FasteningToolUsageInfoActivity target;

    /**
     * References to the clickable views are kept separately, because two of them, the show-me-how
     * and retry buttons, have no field in the activity.
     */
    private View usageHistoryButtonView;

    private View usageStatsSectionView;

    private View expandCollapseButtonView;

    private View showMeHowButtonView;

    private View retryButtonView;

    private View infoFaqIconView;

    /**
     * The source is the root view to search. Each required lookup fails if its id is absent or has
     * the wrong type, so the layout must contain all of them.
     */
    public FasteningToolUsageInfoActivity_ViewBinding(final FasteningToolUsageInfoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The description string names both the field and the click method, so a failed lookup
        // reports what depended on this view.
        view = Utils.findRequiredView(source, R.id.usage_history_button, "field 'usageHistoryButton' and method 'onUsageHistoryButtonClicked'");
        target.usageHistoryButton = Utils.castView(view, R.id.usage_history_button, "field 'usageHistoryButton'", Button.class);
        usageHistoryButtonView = view;
        // Debouncing drops clicks that follow too quickly, so a double tap starts the history
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUsageHistoryButtonClicked();
            }
        });

        target.bluetoothIcon = Utils.findRequiredViewAsType(source, R.id.bluetooth_icon, "field 'bluetoothIcon'", ImageView.class);
        target.bleLiveDataTextView = Utils.findRequiredViewAsType(source, R.id.live_data, "field 'bleLiveDataTextView'", TextView.class);
        target.turnOnBleTextView = Utils.findRequiredViewAsType(source, R.id.turn_on_ble_text, "field 'turnOnBleTextView'", TextView.class);
        target.tapForInstructionText = Utils.findRequiredViewAsType(source, R.id.tap_for_instruction_text, "field 'tapForInstructionText'", TextView.class);
        // The layout id differs from the field name usageStatusSection. A tap here runs
        // onBleInstructionTextClicked.
        view = Utils.findRequiredView(source, R.id.usage_stats_section, "field 'usageStatusSection' and method 'onBleInstructionTextClicked'");
        target.usageStatusSection = Utils.castView(view, R.id.usage_stats_section, "field 'usageStatusSection'", LinearLayout.class);
        usageStatsSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBleInstructionTextClicked();
            }
        });

        target.settingValuesText = Utils.findRequiredViewAsType(source, R.id.setting_value, "field 'settingValuesText'", TextView.class);
        target.batteryStatus = Utils.findRequiredViewAsType(source, R.id.battery_status, "field 'batteryStatus'", ImageView.class);
        target.batteryErrorLayout = Utils.findRequiredViewAsType(source, R.id.battery_error_layout, "field 'batteryErrorLayout'", LinearLayout.class);
        // Bound as a plain View because only its background colour is set.
        target.batteryStatusColor = Utils.findRequiredView(source, R.id.battery_status_color, "field 'batteryStatusColor'");
        target.batteryErrorMessageHeading = Utils.findRequiredViewAsType(source, R.id.battery_error_text1, "field 'batteryErrorMessageHeading'", TextView.class);
        target.batteryErrorMessageSubHeading = Utils.findRequiredViewAsType(source, R.id.battery_error_text2, "field 'batteryErrorMessageSubHeading'", TextView.class);
        // Optional lookup, so a layout without this button leaves the field null instead of
        // failing.
        target.batteryServiceRequestButton = Utils.findOptionalViewAsType(source, R.id.battery_service_request_button, "field 'batteryServiceRequestButton'", ServiceRequestButton.class);
        view = Utils.findRequiredView(source, R.id.expand_collapse_btn, "field 'expandCollapseButton' and method 'onExpendCollapseButtonClick'");
        target.expandCollapseButton = Utils.castView(view, R.id.expand_collapse_btn, "field 'expandCollapseButton'", ImageButton.class);
        expandCollapseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpendCollapseButtonClick();
            }
        });

        target.hardwareRevLayout = Utils.findRequiredView(source, R.id.hardware_rev, "field 'hardwareRevLayout'");
        target.hardwareRevText = Utils.findRequiredViewAsType(source, R.id.hardware_rev_text, "field 'hardwareRevText'", TextView.class);
        target.softwareRevLayout = Utils.findRequiredView(source, R.id.software_rev, "field 'softwareRevLayout'");
        target.softwareRevText = Utils.findRequiredViewAsType(source, R.id.software_rev_text, "field 'softwareRevText'", TextView.class);
        target.offlineSyncLayout = Utils.findRequiredViewAsType(source, R.id.offline_sync, "field 'offlineSyncLayout'", LinearLayout.class);
        target.toolLastSyncDateTimeText = Utils.findRequiredViewAsType(source, R.id.tool_data_last_sync_date, "field 'toolLastSyncDateTimeText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_load_layout, "field 'errorLayout'", LinearLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.loadingIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.loading_indicator_layout, "field 'loadingIndicatorLayout'", RelativeLayout.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.tool_not_owned_loading_text, "field 'loadingText'", TextView.class);
        // Bound only for its click handler; the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.show_me_how_button, "method 'onShowMeHowBtnClicked'");
        showMeHowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMeHowBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryBtnClicked();
            }
        });

        // the info icon is optional in the layout
        view = source.findViewById(R.id.info_faq_icon);
        // When the icon is absent, infoFaqIconView stays null, and unbind checks for that.
        if (view != null) {
            infoFaqIconView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onInfoBtnClicked();
                }
            });
        }
    }

    /**
     * Clears every activity field and click listener so the activity no longer references its
     * views.
     */
    @Override
    public void unbind() {
        FasteningToolUsageInfoActivity target = this.target;
        // A second call throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.scrollView = null;
        target.usageHistoryButton = null;
        target.bluetoothIcon = null;
        target.bleLiveDataTextView = null;
        target.turnOnBleTextView = null;
        target.tapForInstructionText = null;
        target.usageStatusSection = null;
        target.settingValuesText = null;
        target.batteryStatus = null;
        target.batteryErrorLayout = null;
        target.batteryStatusColor = null;
        target.batteryErrorMessageHeading = null;
        target.batteryErrorMessageSubHeading = null;
        target.batteryServiceRequestButton = null;
        target.expandCollapseButton = null;
        target.hardwareRevLayout = null;
        target.hardwareRevText = null;
        target.softwareRevLayout = null;
        target.softwareRevText = null;
        target.offlineSyncLayout = null;
        target.toolLastSyncDateTimeText = null;
        target.errorLayout = null;
        target.noDataLayout = null;
        target.loadingIndicatorLayout = null;
        target.loadingText = null;

        // Each required click view is guaranteed non-null by the constructor, so these calls need
        // no null checks.
        usageHistoryButtonView.setOnClickListener(null);
        usageHistoryButtonView = null;
        usageStatsSectionView.setOnClickListener(null);
        usageStatsSectionView = null;
        expandCollapseButtonView.setOnClickListener(null);
        expandCollapseButtonView = null;
        showMeHowButtonView.setOnClickListener(null);
        showMeHowButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        // Only the optional info icon may be missing, so it is the only view checked before
        // detaching.
        if (infoFaqIconView != null) {
            infoFaqIconView.setOnClickListener(null);
            infoFaqIconView = null;
        }
    }

}
