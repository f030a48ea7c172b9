/*
 * Shows usage data as a stacked bar chart, or a no-data message when there is none. Once
 * ButterKnife has bound the chart and message views in onCreateView, a caller passes an
 * ActivityTrackerCustomTimeframe to showChart. showChart builds one two-segment ChartEntry per
 * graph node through buildChartEntries and hands the list to the chart view with its colours and
 * axis settings.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.designlibrary.widgets.chartview.LandaliaStackedChartView;
import com.landalia.mobile.designlibrary.widgets.chartview.model.ChartEntry;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerCustomTimeframe;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomTimeframeGraphViewFragment extends ToolbarActivity {

    @BindView(R.id.chart_user_history)
    LandaliaStackedChartView landaliaStackedChartView;
    @BindView(R.id.no_data_found)
    TextView noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_timeframe_graphview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
    }

    public void showChart(final ActivityTrackerCustomTimeframe usage) {
        // Does nothing when not attached, because getResources below needs an attached host.
        if (isAdded()) {
            if (CollectionUtils.isNotEmpty(usage.getGraphData())) {
                landaliaStackedChartView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                List<ChartEntry> chartEntries = buildChartEntries(usage);
                // The chart draws the entries in the reverse of the graph data's order.
                Collections.reverse(chartEntries);
                landaliaStackedChartView.setYAxisGridLinesEnabled(true);
                landaliaStackedChartView.setLegendEnabled(false);
                // Tilts the x-axis date labels once there are more than five bars: six entries
                // give -45 degrees, five or fewer give 0.
                int xAxisLabelRotation = (chartEntries.size() > 5) ? -45 : 0;
                // The two colours line up with the two values in each entry: black for the first
                // (non-CTR) segment and red for the CTR segment.
                landaliaStackedChartView.setData(chartEntries, new int[]{getResources().getColor(R.color.landalia_black), getResources().getColor(R.color.landalia_red)}, new String[]{"", ""}, "", xAxisLabelRotation);
            } else {
                landaliaStackedChartView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // Each entry stacks the non-CTR fastenings below the CTR fastenings
    private List<ChartEntry> buildChartEntries(ActivityTrackerCustomTimeframe usage) {
        List<ChartEntry> chartEntries = new ArrayList<>();

        // A null usage or a null graph list yields an empty list rather than an exception.
        if ((usage != null) && (usage.getGraphData() != null)) {
            for (ActivityTrackerNode usageData : usage.getGraphData()) {
                if (usageData != null) {
                    int normalFasteningCount;
                    try {
                        // Counts arrive as strings; a value that fails to parse, such as null or
                        // "abc", is logged as a warning and counts as 0 instead of dropping the
                        // node.
                        normalFasteningCount = Integer.parseInt(usageData.getNoOfFastening());
                    } catch (Exception e) {
                        timber.log.Timber.w(e.toString());
                        normalFasteningCount = 0;
                    }
                    int cTRFasteningCount;
                    try {
                        cTRFasteningCount = Integer.parseInt(usageData.getNoOfCTRFastening());
                    } catch (Exception e) {
                        timber.log.Timber.w(e.toString());
                        cTRFasteningCount = 0;
                    }
                    if (StringUtils.isNotBlank(usageData.getActivityDate())) {
                        // The first segment is total minus CTR, so the stack height equals the
                        // total: "12" and "5" give {7, 5}, a bar 12 high. Nodes with a blank date
                        // are left out, so the list can be shorter than the graph data.
                        chartEntries.add(new ChartEntry(usageData.getActivityDate(), new float[]{normalFasteningCount - cTRFasteningCount, cTRFasteningCount}));
                    }

                }
            }
        }
        return chartEntries;
    }

}
