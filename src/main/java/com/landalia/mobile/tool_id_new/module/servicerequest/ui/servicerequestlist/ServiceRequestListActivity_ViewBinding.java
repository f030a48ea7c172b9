/*
 * Connects the activity's fields and click handlers to the inflated layout. The constructor finds
 * each view by id, casts it, stores it on the target and attaches click listeners that call the
 * two handler methods. unbind reverses this by clearing every field and detaching both listeners,
 * and may run only once per binding.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class ServiceRequestListActivity_ViewBinding implements Unbinder {
  private ServiceRequestListActivity target;

  /**
   * Kept so unbind can detach the listeners from the same views they were set on.
   */
  private View addToolView;
  private View completeRequestView;

  /**
   * A view that is missing from sources, or that has the wrong type, makes the Utils lookups throw
   * with the description string naming the field. Layout ids and field types must therefore stay
   * in step.
   */
  public ServiceRequestListActivity_ViewBinding(ServiceRequestListActivity target, View sources) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(sources, R.id.add_tool_btn, "field 'addToolButton' and method 'handleAddToolButtonClick'");
    target.addToolButton = Utils.castView(view, R.id.add_tool_btn, "field 'addToolButton'", Button.class);
    addToolView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAddToolButtonClick();
      }
    });
    view = Utils.findRequiredView(sources, R.id.complete_request_btn, "field 'completeRequestButton' and method 'handleConfirmRequestBtnClick'");
    target.completeRequestButton = Utils.castView(view, R.id.complete_request_btn, "field 'completeRequestButton'", Button.class);
    completeRequestView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleConfirmRequestBtnClick();
      }
    });
    target.repairListRecyclerView = Utils.findRequiredViewAsType(sources, R.id.repair_list, "field 'repairListRecyclerView'", RecyclerView.class);
    target.calibrationListRecyclerView = Utils.findRequiredViewAsType(sources, R.id.calibration_list, "field 'calibrationListRecyclerView'", RecyclerView.class);
    target.returnListRecyclerView = Utils.findRequiredViewAsType(sources, R.id.return_list, "field 'returnListRecyclerView'", RecyclerView.class);
    target.repairListLayout = Utils.findRequiredViewAsType(sources, R.id.repair_list_layout, "field 'repairListLayout'", LinearLayout.class);
    target.calibrationListLayout = Utils.findRequiredViewAsType(sources, R.id.calibration_list_layout, "field 'calibrationListLayout'", LinearLayout.class);
    target.returnListLayout = Utils.findRequiredViewAsType(sources, R.id.return_list_layout, "field 'returnListLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(sources, R.id.toolbar_subtitle, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(sources, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(sources, R.id.empty_item_text_view, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceRequestListActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addToolButton = null;
    target.completeRequestButton = null;
    target.repairListRecyclerView = null;
    target.calibrationListRecyclerView = null;
    target.returnListRecyclerView = null;
    target.repairListLayout = null;
    target.calibrationListLayout = null;
    target.returnListLayout = null;
    target.toolbar = null;
    target.nestedScrollView = null;
    target.emptyTextView = null;

    // Removing the listeners stops the views from keeping the handler callbacks, and through them
    // the binding, reachable.
    addToolView.setOnClickListener(null);
    addToolView = null;
    completeRequestView.setOnClickListener(null);
    completeRequestView = null;
  }
}
