/*
 * Sets the graph fragment's chart and no-data fields from a root view by id when constructed, and
 * clears them again on unbind.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.designlibrary.widgets.chartview.LandaliaStackedChartView;
import com.landalia.mobile.myhiltitool.R;

public class CustomTimeframeGraphViewFragment_ViewBinding implements Unbinder {
  private CustomTimeframeGraphViewFragment target;

  public CustomTimeframeGraphViewFragment_ViewBinding(CustomTimeframeGraphViewFragment target,
      View source) {
    this.target = target;

    target.landaliaStackedChartView = Utils.findRequiredViewAsType(source, R.id.chart_user_history, "field 'landaliaStackedChartView'", LandaliaStackedChartView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'noDataLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomTimeframeGraphViewFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference; the fields are
    // nulled so the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landaliaStackedChartView = null;
    target.noDataLayout = null;
  }
}
