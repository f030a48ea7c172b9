/*
 * Links the filter fragment's toolbar and option RecyclerView fields to views in an inflated
 * layout, and clears them again. The constructor finds each view by id and type and fails when a
 * view is missing. unbind sets the fields to null and throws IllegalStateException if it is called
 * a second time.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class MultipleSelectionsFilterFragment_ViewBinding implements Unbinder {
    private MultipleSelectionsFilterFragment target;

    public MultipleSelectionsFilterFragment_ViewBinding(MultipleSelectionsFilterFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.selectionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.model_type_list, "field 'selectionsRecyclerView'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    MultipleSelectionsFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.selectionsRecyclerView = null;
  }
}
