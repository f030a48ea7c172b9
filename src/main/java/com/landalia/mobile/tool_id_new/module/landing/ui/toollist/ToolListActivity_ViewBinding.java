/*
 * Binds ToolListActivity's views and click handlers from an inflated view hierarchy, then undoes
 * those bindings on request. The constructor looks up every required view by resource id, assigns
 * each one to its activity field, and attaches debounced click listeners to three views that
 * forward to activity methods. unbind must be called at most once after construction. It nulls the
 * activity fields, detaches the listeners, and drops the binding's own references to the clicked
 * views.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.landalia.mobile.myhiltitool.R;

public class ToolListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private ToolListActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners later.
   */
  private View viewFilterText;

  private View viewVisitHolButton;

  private View viewSignInButton;

  /**
   * Each required lookup fails if its id is absent from source, so the layout must contain every
   * id listed here. The description string names the field or method in that failure message.
   */
  public ToolListActivity_ViewBinding(final ToolListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorLoadCompleteListPanel = Utils.findRequiredViewAsType(source, R.id.error_load_complete_list_panel, "field 'errorLoadCompleteListPanel'", LinearLayout.class);
    target.downloadingRestOfListPanel = Utils.findRequiredViewAsType(source, R.id.downloading_rest_of_list_panel, "field 'downloadingRestOfListPanel'", RelativeLayout.class);
    target.toolListLayout = Utils.findRequiredViewAsType(source, R.id.tool_list_layout, "field 'toolListLayout'", LinearLayout.class);
    target.topSearchFilterPanel = Utils.findRequiredViewAsType(source, R.id.top_panel, "field 'topSearchFilterPanel'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // The filter text is looked up once and used twice: it is cast into its field and it also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.filter_text, "field 'filterTextView' and method 'navigateToFilterActivity'");
    target.filterTextView = Utils.castView(view, R.id.filter_text, "field 'filterTextView'", TextView.class);
    viewFilterText = view;
    // A DebouncingOnClickListener ignores rapid repeated clicks, so a double tap opens the filter
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToFilterActivity();
      }
    });
    target.toolListRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_list, "field 'toolListRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.errorDownloadFailedLayout = Utils.findRequiredViewAsType(source, R.id.error_download_failed_layout, "field 'errorDownloadFailedLayout'", RelativeLayout.class);
    target.emptyToolListLayout = Utils.findRequiredViewAsType(source, R.id.empty_tool_list_layout, "field 'emptyToolListLayout'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.sortFilterNavigationView = Utils.findRequiredViewAsType(source, R.id.sort_filter_nav_view, "field 'sortFilterNavigationView'", NavigationView.class);
    target.notSignedInLayout = Utils.findRequiredViewAsType(source, R.id.not_signed_in_layout, "field 'notSignedInLayout'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    // The visit button has no activity field; it is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.visit_hol_button, "method 'onClickVisitOnline'");
    viewVisitHolButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVisitOnline();
      }
    });
    // Like the visit button, the sign-in button only forwards clicks and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.button_sign_in, "method 'onSignInButtonClicked'");
    viewSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ToolListActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind fails at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.errorLoadCompleteListPanel = null;
    target.downloadingRestOfListPanel = null;
    target.toolListLayout = null;
    target.topSearchFilterPanel = null;
    target.searchView = null;
    target.filterTextView = null;
    target.toolListRecyclerView = null;
    target.loadingLayout = null;
    target.errorDownloadFailedLayout = null;
    target.emptyToolListLayout = null;
    target.mDrawerLayout = null;
    target.sortFilterNavigationView = null;
    target.notSignedInLayout = null;
    target.loadingIndicator = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous listeners after unbinding.
    viewFilterText.setOnClickListener(null);
    viewFilterText = null;
    viewVisitHolButton.setOnClickListener(null);
    viewVisitHolButton = null;
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
  }
}
