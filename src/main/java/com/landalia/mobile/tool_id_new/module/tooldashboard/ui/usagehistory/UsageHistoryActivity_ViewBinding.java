/*
 * Looks up each view of the usage-history layout by resource id, stores it in the matching field
 * of the activity, and wires five views to activity click handlers through debouncing listeners.
 * All wiring happens in the constructor, so the activity's fields are usable only after
 * construction. unbind later detaches those listeners and drops the references this object holds
 * to the activity and the clickable views; a second call does nothing.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;

public class UsageHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is what marks this binding as already released.
     */
    private UsageHistoryActivity target;

    /**
     * Clickable views are kept in their own fields, apart from the activity's, so unbind can clear
     * their listeners without going through the target.
     */
    private View infoButtonView;

    private View retryButtonView;

    private View liveDataContainerView;

    private View startDateContainerView;

    private View endDateContainerView;


    /**
     * Every lookup is required: Butter Knife's findRequiredView throws when the id is absent from
     * source, and the quoted description names the field or method in that error. A layout change
     * that removes or renames an id therefore fails here at bind time rather than later with a
     * null field.
     */
    public UsageHistoryActivity_ViewBinding(final UsageHistoryActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a click listener, because those need both the cast field
        // and the raw View kept for unbind.
        View view;
        // findRequiredViewAsType also checks the view's class, so changing a widget type in the
        // layout without changing the field type raises an error here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // usageHistoryLayout and settingsDoneDivider are fetched without a cast, so their fields
        // accept any View.
        target.usageHistoryLayout = Utils.findRequiredView(source, R.id.usage_history_section, "field 'usageHistoryLayout'");
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_indicator_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.tool_not_owned_loading_text, "field 'loadingTextView'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorLayout'", LinearLayout.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.text_error_message, "field 'errorMessage'", TextView.class);
        target.todayFasteningValueText = Utils.findRequiredViewAsType(source, R.id.today_fastening_value, "field 'todayFasteningValueText'", TextView.class);
        target.todayFasteningCriticalValueText = Utils.findRequiredViewAsType(source, R.id.today_fastening_critical_value, "field 'todayFasteningCriticalValueText'", TextView.class);
        target.todayFasteningCriticalLayout = Utils.findRequiredViewAsType(source, R.id.today_detail_critical_layout, "field 'todayFasteningCriticalLayout'", LinearLayout.class);
        target.lastSevenDaysFasteningValueText = Utils.findRequiredViewAsType(source, R.id.last_7_days_fastening_value, "field 'lastSevenDaysFasteningValueText'", TextView.class);
        target.lastSevenDaysFasteningCriticalValueText = Utils.findRequiredViewAsType(source, R.id.last_7_days_fastening_critical_value, "field 'lastSevenDaysFasteningCriticalValueText'", TextView.class);
        target.lastSevenDaysFasteningCriticalLayout = Utils.findRequiredViewAsType(source, R.id.last_7_days_detail_critical_layout, "field 'lastSevenDaysFasteningCriticalLayout'", LinearLayout.class);
        target.lastThirtyDaysFasteningValueText = Utils.findRequiredViewAsType(source, R.id.last_30_days_fastening_value, "field 'lastThirtyDaysFasteningValueText'", TextView.class);
        target.lastThirtyDaysFasteningCriticalValueText = Utils.findRequiredViewAsType(source, R.id.last_30_days_fastening_critical_value, "field 'lastThirtyDaysFasteningCriticalValueText'", TextView.class);
        target.lastThirtyDaysFasteningCriticalLayout = Utils.findRequiredViewAsType(source, R.id.last_30_days_detail_critical_layout, "field 'lastThirtyDaysFasteningCriticalLayout'", LinearLayout.class);
        target.lastTwelveMonthsFasteningValueText = Utils.findRequiredViewAsType(source, R.id.last_12_months_fastening_value, "field 'lastTwelveMonthsFasteningValueText'", TextView.class);
        target.lastTwelveMonthsFasteningCriticalValueText = Utils.findRequiredViewAsType(source, R.id.last_12_months_fastening_critical_value, "field 'lastTwelveMonthsFasteningCriticalValueText'", TextView.class);
        target.lastTwelveMonthsFasteningCriticalLayout = Utils.findRequiredViewAsType(source, R.id.last_12_months_detail_critical_layout, "field 'lastTwelveMonthsFasteningCriticalLayout'", LinearLayout.class);
        target.historyViewTabLayout = Utils.findRequiredViewAsType(source, R.id.usage_history_tabs, "field 'historyViewTabLayout'", TabLayout.class);
        target.historyViewPager = Utils.findRequiredViewAsType(source, R.id.usage_history_tabs_pager, "field 'historyViewPager'", ViewPager.class);
        // The info button is found once as a plain View, then cast to Button for the field, and
        // the uncast reference is saved for unbind.
        view = Utils.findRequiredView(source, R.id.info_button, "field 'infoButton' and method 'onInfoButtonClicked'");
        target.infoButton = Utils.castView(view, R.id.info_button, "field 'infoButton'", Button.class);
        infoButtonView = view;
        // DebouncingOnClickListener forwards to doClick only when no other debounced click has
        // fired since the main thread last reset its shared flag. A rapid double tap therefore
        // calls onInfoButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoButtonClicked();
            }

        });
        target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDateTextView'", TextView.class);
        target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDateTextView'", TextView.class);
        target.totalSettingsDoneTextView = Utils.findRequiredViewAsType(source, R.id.total_settings_done, "field 'totalSettingsDoneTextView'", TextView.class);
        target.settingsDoneTextView = Utils.findRequiredViewAsType(source, R.id.settings_done, "field 'settingsDoneTextView'", TextView.class);
        target.settingsDoneDivider = Utils.findRequiredView(source, R.id.settings_done_divider, "field 'settingsDoneDivider'");
        target.settingsDoneSection = Utils.findRequiredViewAsType(source, R.id.settings_done_section, "field 'settingsDoneSection'", LinearLayout.class);
        target.bluetoothImgView = Utils.findRequiredViewAsType(source, R.id.bluetooth_icon, "field 'bluetoothImgView'", ImageView.class);
        target.liveDataTextView = Utils.findRequiredViewAsType(source, R.id.live_data, "field 'liveDataTextView'", TextView.class);
        target.bluetoothTurnOnTextView = Utils.findRequiredViewAsType(source, R.id.turn_on_ble_text, "field 'bluetoothTurnOnTextView'", TextView.class);
        target.bluetoothInstructionsTextView = Utils.findRequiredViewAsType(source, R.id.tap_for_instruction_text, "field 'bluetoothInstructionsTextView'", TextView.class);
        // The live-data container gets both a RelativeLayout field and the
        // liveDataContainerOnClick handler.
        view = Utils.findRequiredView(source, R.id.live_data_container, "field 'liveDataLayout' and method 'liveDataContainerOnClick'");
        target.liveDataLayout = Utils.castView(view, R.id.live_data_container, "field 'liveDataLayout'", RelativeLayout.class);
        liveDataContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.liveDataContainerOnClick();
            }

        });
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataTextView'", TextView.class);
        target.dataAvailableSinceText = Utils.findRequiredViewAsType(source, R.id.data_available_since_text, "field 'dataAvailableSinceText'", TextView.class);
        // The retry button, like both date containers below, has no activity field. Only its click
        // handler is bound, so the raw view kept here is the sole reference to it.
        retryButtonView = view = Utils.findRequiredView(source, R.id.retry_btn, "method 'onRetryButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryButtonClicked();
            }

        });
        // Start and end date containers each route clicks to their own handler, and both raw views
        // are kept so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.start_date_container, "method 'onStartDateClick'");
        startDateContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartDateClick();
            }

        });
        view = Utils.findRequiredView(source, R.id.end_date_container, "method 'onEndDateClick'");
        endDateContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClick();
            }

        });
    }

    /**
     * Clearing listeners stops a late click from calling into an activity that has gone away.
     * Setting target to null first makes a repeated call return at once.
     */
    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target = null;

        // Each of the five saved views has its listener removed and its reference dropped; the
        // views stored in the activity's own fields are left as they are.
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
        liveDataContainerView.setOnClickListener(null);
        liveDataContainerView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        startDateContainerView.setOnClickListener(null);
        startDateContainerView = null;
        endDateContainerView.setOnClickListener(null);
        endDateContainerView = null;
    }

}
