/*
 * Binds SortFragment's toolbar, radio group and eight radio buttons to views found by id under a
 * source view, and unbind nulls them again. Lookups are required ones, so a missing id or a wrong
 * view type fails at construction. No click or check listeners are set here; SortFragment installs
 * its own in setupViews.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

/**
 * Binder class for SortFragment.
 */
public class SortFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which then rejects any second call with IllegalStateException.
     */
    private SortFragment target;

    /**
     * source is the root handed to ButterKnife.bind, which SortFragment passes as its inflated
     * layout; every id is searched under it.
     */
    public SortFragment_ViewBinding(SortFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sortRadioGroup = Utils.findRequiredViewAsType(source, R.id.sort_radio_group, "field 'sortRadioGroup'", RadioGroup.class);
        target.alphabeticalAscendingRadio = Utils.findRequiredViewAsType(source, R.id.sort_alphabetical_ascending, "field 'alphabeticalAscendingRadio'", RadioButton.class);
        target.alphabeticalDescendingRadio = Utils.findRequiredViewAsType(source, R.id.sort_alphabetical_descending, "field 'alphabeticalDescendingRadio'", RadioButton.class);
        target.fleetExpirySoonestRadio = Utils.findRequiredViewAsType(source, R.id.sort_fleet_expiry_soonest, "field 'fleetExpirySoonestRadio'", RadioButton.class);
        target.fleetExpiryLatestRadio = Utils.findRequiredViewAsType(source, R.id.sort_fleet_expiry_latest, "field 'fleetExpiryLatestRadio'", RadioButton.class);
        target.purchaseDateNewestRadio = Utils.findRequiredViewAsType(source, R.id.sort_purchase_date_newest, "field 'purchaseDateNewestRadio'", RadioButton.class);
        target.purchaseDateOldestRadio = Utils.findRequiredViewAsType(source, R.id.sort_purchase_date_oldest, "field 'purchaseDateOldestRadio'", RadioButton.class);
        target.totalRepairsHighestRadio = Utils.findRequiredViewAsType(source, R.id.sort_total_repairs_highest, "field 'totalRepairsHighestRadio'", RadioButton.class);
        target.totalRepairsLowestRadio = Utils.findRequiredViewAsType(source, R.id.sort_total_repairs_lowest, "field 'totalRepairsLowestRadio'", RadioButton.class);
    }

  /**
   * Nulls exactly the fields assigned in the constructor, so the fragment drops its view
   * references once unbound.
   */
  @Override
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sortRadioGroup = null;
    target.alphabeticalAscendingRadio = null;
    target.alphabeticalDescendingRadio = null;
    target.fleetExpirySoonestRadio = null;
    target.fleetExpiryLatestRadio = null;
    target.purchaseDateNewestRadio = null;
    target.purchaseDateOldestRadio = null;
    target.totalRepairsHighestRadio = null;
    target.totalRepairsLowestRadio = null;
  }
}
