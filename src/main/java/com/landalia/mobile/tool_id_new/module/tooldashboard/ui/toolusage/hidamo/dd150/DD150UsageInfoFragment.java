/*
 * Shows one DD150 usage report taken from its arguments. newInstance packs a UsageInfo and a
 * category, and onCreate unpacks them. onCreateView binds the views and fills them from either the
 * last-job or the lifetime model. Each bind method fills its section's rows through bindStatusRow
 * and hides the section when its data is null. The pressure section also colours its rows and an
 * indicator by the status text resource, and only category 2 shows the total runtime row.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.PerformanceRecord;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.PerformanceSummary;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolLoadUsage;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolPressureInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolUsageModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfo;

public class DD150UsageInfoFragment extends androidx.fragment.app.Fragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null before it; each id
     * must exist in fragment_dd150_usage_info.
     */
    @BindView(R.id.performance_layout)
    LinearLayout performanceLayout;

    @BindView(R.id.total_runtime_value)
    TextView totalRunTime;

    @BindView(R.id.effective_drilling_time_value)
    TextView effectiveDrillingText;

    @BindView(R.id.contact_pressure_status)
    TextView contactPressureStatusText;

    @BindView(R.id.contact_pressure_status_indicator)
    View contactPressureStatusIndicator;

    @BindView(R.id.operation_layout)
    LinearLayout operationLayout;

    @BindView(R.id.drilling_direction_layout)
    LinearLayout drillingDirectionLayout;

    @BindView(R.id.gear_used_layout)
    LinearLayout gearUsedLayout;

    @BindView(R.id.runtime_container)
    LinearLayout runtimeLayout;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Parcelable read from the arguments; it supplies both usage models and the runtime value.
     */
    private UsageInfo viewModel;
    /**
     * 1 selects the last-job model, 2 the lifetime model with the runtime row, and any other
     * value, such as 3, the lifetime model without that row.
     */
    private int usageCategory;
    /**
     * Kept for bindStatusRow, which looks rows up from it, so rows can only be bound after
     * onCreateView has set it.
     */
    private View rootView;

    /**
     * This is the only creation path here that supplies the arguments onCreate requires; a
     * fragment built without them throws there.
     */
    public static DD150UsageInfoFragment newInstance(UsageInfo viewModel, int usageCategory) {
        DD150UsageInfoFragment fragment = new DD150UsageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("viewModel", viewModel);
        bundle.putInt("usageCategory", usageCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments neither value can be read, so creation fails at once rather than
        // showing an empty screen.
        if (getArguments() == null) {
            throw new IllegalArgumentException();
        }

        viewModel = getArguments().getParcelable("viewModel");

        // A missing category falls back to 1, the last-job view.
        usageCategory = getArguments().getInt("usageCategory", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dd150_usage_info, container, false);

        // Binding must come before any bind method, since those write to the annotated view
        // fields.
        ButterKnife.bind(this, rootView);

        scrollView.setNestedScrollingEnabled(false);

        // category 1 shows the current usage, any other the total usage
        bindUsageInfo(this.usageCategory == 1 ? viewModel.getLastJobModel() : viewModel.getLifetimeModel());

        return rootView;
    }

    private void bindUsageInfo(ToolUsageModel usageModel) {
        // A null model leaves every section, the runtime row included, with the visibility the
        // layout gives it.
        if (usageModel == null) {
            return;
        }

        bindDrillingDirection(usageModel.getPerformanceSummary());

        bindGear(usageModel.getPerformanceRecord());

        bindPerformance(usageModel.getPerformanceModel());

        bindOperation(usageModel.getUsageStatistics());

        // Example: category 2 formats the value from getMaterialNumber as a duration and shows the
        // row; categories 1 and 3 hide it, though 3 still shows the lifetime model.
        if (usageCategory == 2) {
            totalRunTime.setText(DateUtils2.formatDuration(Long.valueOf(viewModel.getMaterialNumber()), getContext()));
            runtimeLayout.setVisibility(View.VISIBLE);
        } else {
            runtimeLayout.setVisibility(View.GONE);
        }

    }

    private void bindPerformance(ToolPressureInfo pressureInfo) {
        // Hiding the whole section on null keeps empty rows off screen; the other bind methods
        // follow the same rule.
        if (pressureInfo == null) {
            performanceLayout.setVisibility(View.GONE);
            return;
        }

        effectiveDrillingText.setText(DateUtils2.formatDuration(pressureInfo.getTotalUsage(), getContext()));

        contactPressureStatusText.setText(pressureInfo.getStatusTextResId());

        // The efficient row is steel in every status; only the low and high rows and the indicator
        // change colour below.
        bindStatusRow(R.id.drilling_efficient, R.drawable.dd150_performance_efficient, R.string.efficient_drilling,
                pressureInfo.getPrimaryRatio(), R.color.steel);

        // The branches compare resource ids, so getStatusTextResId must return exactly one of
        // these string ids to match; any other id, 0 included, takes the last branch. Even
        // pressure marks both the low and the high row orange.
        if (pressureInfo.getStatusTextResId() == R.string.even_contact_pressure_txt) {
            bindStatusRow(R.id.drilling_low, R.drawable.dd150_performance_low, R.string.contact_pressure_too_low,
                    pressureInfo.getSecondaryRatio(), R.color.landalia_orange_light);
            bindStatusRow(R.id.drilling_high, R.drawable.dd150_performance_high, R.string.contact_pressure_too_high,
                    pressureInfo.getTertiaryRatio(), R.color.landalia_orange_light);

            contactPressureStatusIndicator.setBackgroundColor(getResources().getColor(R.color.landalia_orange_light));
        } else if (pressureInfo.getStatusTextResId() == R.string.pressure_decrease_txt) {
            // Decrease status: the low row stays steel and the high row turns orange.
            bindStatusRow(R.id.drilling_low, R.drawable.dd150_performance_low, R.string.contact_pressure_too_low,
                    pressureInfo.getSecondaryRatio(), R.color.steel);
            bindStatusRow(R.id.drilling_high, R.drawable.dd150_performance_high, R.string.contact_pressure_too_high,
                    pressureInfo.getTertiaryRatio(), R.color.landalia_orange_light);

            contactPressureStatusIndicator.setBackgroundColor(getResources().getColor(R.color.landalia_orange_light));
        } else if (pressureInfo.getStatusTextResId() == R.string.pressure_increase_txt) {
            // Increase status: the low row turns orange and the high row stays steel.
            bindStatusRow(R.id.drilling_low, R.drawable.dd150_performance_low, R.string.contact_pressure_too_low,
                    pressureInfo.getSecondaryRatio(), R.color.landalia_orange_light);
            bindStatusRow(R.id.drilling_high, R.drawable.dd150_performance_high, R.string.contact_pressure_too_high,
                    pressureInfo.getTertiaryRatio(), R.color.steel);

            contactPressureStatusIndicator.setBackgroundColor(getResources().getColor(R.color.landalia_orange_light));
        } else {
            // Any other status leaves both rows steel and is the only case with a green indicator;
            // each named status above sets it orange.
            bindStatusRow(R.id.drilling_low, R.drawable.dd150_performance_low, R.string.contact_pressure_too_low,
                    pressureInfo.getSecondaryRatio(), R.color.steel);
            bindStatusRow(R.id.drilling_high, R.drawable.dd150_performance_high, R.string.contact_pressure_too_high,
                    pressureInfo.getTertiaryRatio(), R.color.steel);

            contactPressureStatusIndicator.setBackgroundColor(getResources().getColor(R.color.landalia_green));
        }

        // The section is shown only after all its rows are filled, which also undoes a GONE set by
        // an earlier bind.
        performanceLayout.setVisibility(View.VISIBLE);
    }

    private void bindOperation(ToolLoadUsage loadUsage) {
        if (loadUsage == null) {
            operationLayout.setVisibility(View.GONE);
            return;
        }

        // Handheld takes the first percentage and rig-based manual the second, both steel; the
        // strings are shown as given, without formatting.
        bindStatusRow(R.id.handheld_container, R.drawable.dd150_mode_hand, R.string.handheld, loadUsage.getFirstPercent(),
                R.color.steel);

        bindStatusRow(R.id.rig_based_container, R.drawable.dd150_mode_rig, R.string.rig_based_manual, loadUsage.getSecondPercent(),
                R.color.steel);



        operationLayout.setVisibility(View.VISIBLE);
    }

    private void bindDrillingDirection(PerformanceSummary drillingDirection) {
        if (drillingDirection == null) {
            drillingDirectionLayout.setVisibility(View.GONE);
            return;
        }

        // Ceiling, floor and wall take the efficient, low-pressure and high-pressure percentages
        // of PerformanceSummary in that order, so changing those getters changes the direction
        // rows.
        bindStatusRow(R.id.direction_ceiling_container, R.drawable.dd150_drilling_ceiling, R.string.ceiling,
                drillingDirection.getEfficientDrillingPercentage(), R.color.steel);

        bindStatusRow(R.id.direction_floor_container, R.drawable.dd150_drilling_floor, R.string.floor,
                drillingDirection.getLowPressurePercentage(), R.color.steel);

        bindStatusRow(R.id.direction_wall_container, R.drawable.dd150_drilling_wall, R.string.wall,
                drillingDirection.getHighPressurePercentage(), R.color.steel);


        drillingDirectionLayout.setVisibility(View.VISIBLE);
    }

    private void bindGear(PerformanceRecord gear) {
        if (gear == null) {
            gearUsedLayout.setVisibility(View.GONE);
            return;
        }

        // Gears 1, 2 and 3 read the same three percentage getters, here from PerformanceRecord.
        bindStatusRow(R.id.gear1_container, R.drawable.dd150_gear_one, R.string.gear_1, gear.getEfficientDrillingPercentage(), R.color.steel);

        bindStatusRow(R.id.gear2_container, R.drawable.dd150_gear_two, R.string.gear_2, gear.getLowPressurePercentage(), R.color.steel);

        bindStatusRow(R.id.gear3_container, R.drawable.dd150_gear_three, R.string.gear_3, gear.getHighPressurePercentage(), R.color.steel);

        gearUsedLayout.setVisibility(View.VISIBLE);
    }

    private void bindStatusRow(int containerId, int drawableId, int textId, String value, int color) {
        // Each container must hold children with the ids icon, heading and value; a container id
        // missing from the inflated layout gives a null row and fails on the next line.
        final View row = rootView.findViewById(containerId);

        ImageView icon = row.findViewById(R.id.icon);
        icon.setImageResource(drawableId);

        TextView heading = row.findViewById(R.id.heading);
        heading.setText(getString(textId));
        // Heading and value share the colour passed in, for example R.color.steel for neutral
        // rows.
        heading.setTextColor(getResources().getColor(color));

        TextView valueView = row.findViewById(R.id.value);
        valueView.setText(value);
        valueView.setTextColor(getResources().getColor(color));
    }

}
