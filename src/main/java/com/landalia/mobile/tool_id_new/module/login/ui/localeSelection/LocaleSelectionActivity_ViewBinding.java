/*
 * Looks up the toolbar and the recycler view in the source view and assigns them to
 * LocaleSelectionActivity's fields. Utils.findRequiredViewAsType fails when an id is missing or
 * belongs to another view type, and unbind nulls those fields and can run once.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class LocaleSelectionActivity_ViewBinding implements Unbinder {
  private LocaleSelectionActivity target;

  public LocaleSelectionActivity_ViewBinding(LocaleSelectionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.selection_listview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    LocaleSelectionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
