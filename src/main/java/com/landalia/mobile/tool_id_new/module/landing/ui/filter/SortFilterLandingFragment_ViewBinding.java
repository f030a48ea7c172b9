/*
 * Connects SortFilterLandingFragment's view fields to views inside a source view and routes five
 * taps to its handler methods, with unbind clearing those fields again. Every lookup is a required
 * one, so a missing id or a wrong view type fails at construction instead of leaving a null field.
 * Taps go through DebouncingOnClickListener, which drops a repeat tap arriving before the first
 * one has been handled.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

/**
 * Binder class for SortFilterLandingFragment.
 */
public class SortFilterLandingFragment_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private SortFilterLandingFragment target;

    /**
     * Views that carry the click listeners; unbind does not clear these fields.
     */
    private View sortPanelView;
    private View ownershipPanelView;
    private View modelPanelView;
    private View resetButtonView;
    private View organisationalRefPanelView;

    /**
     * target is stored before any listener is attached, so every handler call below has a fragment
     * to reach; all ids are searched under source.
     */
    public SortFilterLandingFragment_ViewBinding(SortFilterLandingFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'toolbar'", Toolbar.class);
        target.sortSelectionText = Utils.findRequiredViewAsType(source, R.id.sort_selection_text, "field 'sortSelectionText'", TextView.class);
        target.ownershipTypeSelectionText = Utils.findRequiredViewAsType(source, R.id.ownership_type_selection_text, "field 'ownershipTypeSelectionText'", TextView.class);
        target.modelSelectionText = Utils.findRequiredViewAsType(source, R.id.model_selection_text, "field 'modelSelectionText'", TextView.class);
        target.modelSelectionExtraText = Utils.findRequiredViewAsType(source, R.id.model_selection_extra_text, "field 'modelSelectionExtraText'", TextView.class);
        // One lookup serves both the panel field and its click listener, which is why the
        // description names both.
        organisationalRefPanelView = Utils.findRequiredView(source, R.id.organisation_ref_panel, "field 'organisationalRefPanel' and method 'organisationalRefFilterPanelOnClick'");
        target.organisationalRefPanel = Utils.castView(organisationalRefPanelView, R.id.organisation_ref_panel, "field 'organisationalRefPanel'", RelativeLayout.class);
        organisationalRefPanelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.organisationalRefFilterPanelOnClick();
            }
        });
        target.organisationalRefSelectionText = Utils.findRequiredViewAsType(source, R.id.organization_ref_selection_text, "field 'organisationalRefSelectionText'", TextView.class);
        target.organisationalRefSelectionExtraText = Utils.findRequiredViewAsType(source, R.id.organization_ref_selection_extra_text, "field 'organisationalRefSelectionExtraText'", TextView.class);
        // A single local reused for the four click-only views; the reset button and the sort,
        // ownership and model panels have no field in the target.
        View view;
        view = Utils.findRequiredView(source, R.id.button_reset, "method 'btnResetOnClick'");
        resetButtonView = view;
        resetButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnResetOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_panel, "method 'sortPanelOnClick'");
        sortPanelView = view;
        sortPanelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sortPanelOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ownership_type_panel, "method 'ownershipFilterPanelOnClick'");
        ownershipPanelView = view;
        ownershipPanelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ownershipFilterPanelOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.model_panel, "method 'modelFilterPanelOnClick'");
        modelPanelView = view;
        modelPanelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.modelFilterPanelOnClick();
            }
        });
    }

  /**
   * Clears the target reference first so a repeat call throws IllegalStateException, then nulls
   * each bound field; the listeners stay on the views.
   */
  @Override
  public void unbind() {
    SortFilterLandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sortSelectionText = null;
    target.ownershipTypeSelectionText = null;
    target.modelSelectionText = null;
    target.modelSelectionExtraText = null;
    target.organisationalRefPanel = null;
    target.organisationalRefSelectionText = null;
    target.organisationalRefSelectionExtraText = null;
  }
}
