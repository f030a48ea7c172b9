/*
 * Connects TaskFragment's nineteen view fields and its two click handlers to views found under a
 * source view, and clears all of it in unbind. ButterKnife.bind(target, view) finds this class by
 * the target class name plus the _ViewBinding suffix, so the name and the (TaskFragment, View)
 * constructor must stay. Field lookups come first. Then each clickable view is found, kept in a
 * field and given a listener that calls back into the fragment.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; the fragment itself
   * holds no reference to them.
   */
  private View nfcScanButton;

  private View signInButton;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Every lookup throws when the id is absent from the source view or the view has a different
    // type. Adding or renaming a bound field therefore means updating both this list and the
    // layout.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loadingLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.emptyTaskListLayout = Utils.findRequiredViewAsType(source, R.id.empty_task_list_layout, "field 'emptyTaskListLayout'", LinearLayout.class);
    target.progressMessageTextView = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'progressMessageTextView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.taskListLayout = Utils.findRequiredViewAsType(source, R.id.layout_task_list, "field 'taskListLayout'", RelativeLayout.class);
    target.overdueLayout = Utils.findRequiredViewAsType(source, R.id.layout_overdue, "field 'overdueLayout'", LinearLayout.class);
    target.overdueRecyclerView = Utils.findRequiredViewAsType(source, R.id.overdue_recyclerview, "field 'overdueRecyclerView'", RecyclerView.class);
    target.due7daysLayout = Utils.findRequiredViewAsType(source, R.id.layout_due_next_7_days, "field 'due7daysLayout'", LinearLayout.class);
    target.due7daysRecyclerView = Utils.findRequiredViewAsType(source, R.id.due_7_days_recyclerview, "field 'due7daysRecyclerView'", RecyclerView.class);
    target.due14daysLayout = Utils.findRequiredViewAsType(source, R.id.layout_due_next_14_days, "field 'due14daysLayout'", LinearLayout.class);
    target.due14daysRecyclerView = Utils.findRequiredViewAsType(source, R.id.due_14_days_recyclerview, "field 'due14daysRecyclerView'", RecyclerView.class);
    target.due28daysLayout = Utils.findRequiredViewAsType(source, R.id.layout_due_next_28_days, "field 'due28daysLayout'", LinearLayout.class);
    target.due28daysRecyclerView = Utils.findRequiredViewAsType(source, R.id.due_28_days_recyclerview, "field 'due28daysRecyclerView'", RecyclerView.class);
    target.next7daysTitle = Utils.findRequiredViewAsType(source, R.id.title_next_7_days, "field 'next7daysTitle'", TextView.class);
    target.next14daysTitle = Utils.findRequiredViewAsType(source, R.id.title_next_14_days, "field 'next14daysTitle'", TextView.class);
    target.next28daysTitle = Utils.findRequiredViewAsType(source, R.id.title_next_28_days, "field 'next28daysTitle'", TextView.class);
    target.nfcScanButtonLayout = Utils.findRequiredViewAsType(source, R.id.layout_nfc_scan_button, "field 'nfcScanButtonLayout'", LinearLayout.class);
    target.skipLoginLayout = Utils.findRequiredViewAsType(source, R.id.skip_login_layout, "field 'skipLoginLayout'", LinearLayout.class);
    // One local is reused for both clickable views, and each is stored in its field before its
    // listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.button_nfc_scan_item, "method 'onNfcScanItemClicked'");
    nfcScanButton = view;
    // A debouncing listener drops extra taps that arrive while one is still being handled, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onNfcScanItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_in, "method 'onSignInButtonClicked'");
    signInButton = view;
    // Sign-in uses the same pattern, so a double tap calls onSignInButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onSignInButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws IllegalStateException instead of
    // clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views of a layout that is being torn
    // down.
    target.loadingLayout = null;
    target.errorLayout = null;
    target.emptyTaskListLayout = null;
    target.progressMessageTextView = null;
    target.searchView = null;
    target.taskListLayout = null;
    target.overdueLayout = null;
    target.overdueRecyclerView = null;
    target.due7daysLayout = null;
    target.due7daysRecyclerView = null;
    target.due14daysLayout = null;
    target.due14daysRecyclerView = null;
    target.due28daysLayout = null;
    target.due28daysRecyclerView = null;
    target.next7daysTitle = null;
    target.next14daysTitle = null;
    target.next28daysTitle = null;
    target.nfcScanButtonLayout = null;
    target.skipLoginLayout = null;

    // Removing the listeners detaches the anonymous listeners, which reach the fragment through
    // target, from the views.
    nfcScanButton.setOnClickListener(null);
    nfcScanButton = null;
    signInButton.setOnClickListener(null);
    signInButton = null;
  }
}
