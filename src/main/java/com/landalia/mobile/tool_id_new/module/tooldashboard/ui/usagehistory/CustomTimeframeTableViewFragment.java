/*
 * Shows usage as a table with one row per node: a date, a fastening count that also shows the CTR
 * count in red when there is one, and a cumulative total. newInstance stores the device type in
 * the arguments, and onCreate reads it back. onCreateView then binds the views and picks the date
 * column title from that type. Callers pass data to showUsage, which clears old rows, switches
 * between the table and the no-data view, and adds rows through addTableRow.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerCustomTimeframe;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerNode;

public class CustomTimeframeTableViewFragment extends ToolbarActivity {

    @BindView(R.id.activity_tracker_list_container)
    LinearLayout activityTrackerTable;
    @BindView(R.id.table_headings)
    LinearLayout activityTrackerTableHeadings;
    @BindView(R.id.no_data_found)
    View noDataFoundView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView usageDataScrollView;
    @BindView(R.id.date_column_title)
    TextView dateColumnTitle;
    private String deviceType;

    public static CustomTimeframeTableViewFragment newInstance(String deviceType) {
        CustomTimeframeTableViewFragment fragment = new CustomTimeframeTableViewFragment();
        Bundle bundle = new Bundle();
        // The type is kept in the arguments bundle so it is restored with the fragment; onCreate
        // reads it under the same "DEVICE_TYPE" key.
        bundle.putString("DEVICE_TYPE", deviceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments deviceType stays null, which later selects the plain date title.
        if (getArguments() != null) {
            deviceType = getArguments().getString("DEVICE_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_timeframe_tableview, container, false);
        ButterKnife.bind(this, view);

        // Only the device type "BX3" gets the sync-date heading; any other value, null included,
        // gets the date heading.
        dateColumnTitle.setText(getString("BX3".equals(deviceType) ? R.string.sync_date : R.string.date));

        return view;
    }

    public void showUsage(final ActivityTrackerCustomTimeframe usage) {

        // A null usage or a null list leaves the current table untouched; an empty list shows the
        // no-data view instead.
        if ((usage != null) && (usage.getListData() != null)) {
            try {

                // Old rows are removed first, so repeated calls replace the table rather than
                // append to it.
                if ((activityTrackerTable != null) && (activityTrackerTable.getChildCount() > 0))
                    activityTrackerTable.removeAllViews();

                if (usage.getListData().isEmpty()) {
                    usageDataScrollView.setVisibility(View.GONE);
                    activityTrackerTableHeadings.setVisibility(View.GONE);
                    noDataFoundView.setVisibility(View.VISIBLE);
                } else {
                    usageDataScrollView.setVisibility(View.VISIBLE);
                    activityTrackerTableHeadings.setVisibility(View.VISIBLE);
                    noDataFoundView.setVisibility(View.GONE);

                    for (ActivityTrackerNode usageData : usage.getListData()) {
                        addTableRow(usageData);
                    }
                }
            } catch (Exception e) {
                // Any exception while building rows is logged at debug level and not rethrown;
                // rows added before it stay in place.
                timber.log.Timber.d(e.toString());
            }
        }
    }

    private void addTableRow(ActivityTrackerNode eachDayUsage) {
        if ((getActivity() != null) && (eachDayUsage != null)) {
            // Inflated without a parent; the table supplies the row's layout params when it is
            // added.
            View tableRow = getActivity().getLayoutInflater().inflate(R.layout.custom_timeframe_table_row, null);
            if (tableRow != null) {

                ((TextView) tableRow.findViewById(R.id.date)).setText(eachDayUsage.getActivityDate());

                String cTRCount = eachDayUsage.getNoOfCTRFastening();
                // With a positive CTR count the cell reads "normal/ctr": for "12" and "5" the text
                // is "12/5", with "12" in the color_FF534F53 colour and "/5", slash included, in
                // red. Otherwise only the normal count is shown.
                if (StringUtils.isPositiveInt(cTRCount)) {
                    String normalCount = eachDayUsage.getNoOfFastening();
                    SpannableString fasteningCountText = new SpannableString(normalCount + "/" + cTRCount);
                    fasteningCountText.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_FF534F53)), 0, normalCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fasteningCountText.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.landalia_red)), normalCount.length(), fasteningCountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) tableRow.findViewById(R.id.no_of_fastening)).setText(fasteningCountText);
                } else {
                    ((TextView) tableRow.findViewById(R.id.no_of_fastening)).setText(eachDayUsage.getNoOfFastening());
                }

                ((TextView) tableRow.findViewById(R.id.total_no_of_fastening)).setText(eachDayUsage.getCumulativeNoOfFastening());
                // Rows are appended in list order, so the table follows the order of getListData.
                activityTrackerTable.addView(tableRow);
            }
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
    }
}
