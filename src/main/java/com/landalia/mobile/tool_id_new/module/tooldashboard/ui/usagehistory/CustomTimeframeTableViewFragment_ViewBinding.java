/*
 * Assigns the table fragment's five view fields from a root view by id when constructed, and sets
 * them back to null on unbind. The fragment therefore holds these views only between the two
 * calls.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class CustomTimeframeTableViewFragment_ViewBinding implements Unbinder {
  private CustomTimeframeTableViewFragment target;

  public CustomTimeframeTableViewFragment_ViewBinding(CustomTimeframeTableViewFragment target,
      View source) {
    this.target = target;

    target.activityTrackerTable = Utils.findRequiredViewAsType(source, R.id.activity_tracker_list_container, "field 'activityTrackerTable'", LinearLayout.class);
    target.activityTrackerTableHeadings = Utils.findRequiredViewAsType(source, R.id.table_headings, "field 'activityTrackerTableHeadings'", LinearLayout.class);
    // The no-data view is looked up as a plain View to match its field type, so any view class at
    // that id fits.
    target.noDataFoundView = Utils.findRequiredView(source, R.id.no_data_found, "field 'noDataFoundView'");
    target.usageDataScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'usageDataScrollView'", NestedScrollView.class);
    target.dateColumnTitle = Utils.findRequiredViewAsType(source, R.id.date_column_title, "field 'dateColumnTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomTimeframeTableViewFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTrackerTable = null;
    target.activityTrackerTableHeadings = null;
    target.noDataFoundView = null;
    target.usageDataScrollView = null;
    target.dateColumnTitle = null;
  }
}
