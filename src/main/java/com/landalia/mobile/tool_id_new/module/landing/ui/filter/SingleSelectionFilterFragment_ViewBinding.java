/*
 * Links the ownership filter fragment's toolbar and three radio buttons to views in an inflated
 * layout and routes clicks to the fragment. Each radio button and each panel around it gets a
 * click listener. Buttons call the fragment's ...ButtonSelected methods and panels call the
 * matching ...Selected methods, so both lead to the same filter change. A lookup fails when a
 * required view is missing or has another type.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class SingleSelectionFilterFragment_ViewBinding implements Unbinder {
    private SingleSelectionFilterFragment target;

    private View anyButtonView;
    private View fleetButtonView;
    private View purchaseButtonView;
    private View anyPanelView;
    private View fleetPanelView;
    private View purchasePanelView;

    public SingleSelectionFilterFragment_ViewBinding(SingleSelectionFilterFragment target, View source) {
        this.target = target;

        // The toolbar is bound by id and type only, with no click listener.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The found view is cast into the field and also gets the listener, so the field and the
        // click target are the same RadioButton.
        view = Utils.findRequiredView(source, R.id.ownership_any_button, "field 'anyOwnershipRadioButton' and method 'onOwnershipAnyButtonSelected'");
        target.anyOwnershipRadioButton = Utils.castView(view, R.id.ownership_any_button, "field 'anyOwnershipRadioButton'", RadioButton.class);
        anyButtonView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onOwnershipAnyButtonSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.ownership_fleet_button, "field 'fleetOwnershipRadioButton' and method 'onOwnershipFleetButtonSelected'");
        target.fleetOwnershipRadioButton = Utils.castView(view, R.id.ownership_fleet_button, "field 'fleetOwnershipRadioButton'", RadioButton.class);
        fleetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onOwnershipFleetButtonSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.ownership_purchase_button, "field 'purchaseOwnershipRadioButton' and method 'onOwnershipPurchaseButtonSelected'");
        target.purchaseOwnershipRadioButton = Utils.castView(view, R.id.ownership_purchase_button, "field 'purchaseOwnershipRadioButton'", RadioButton.class);
        purchaseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onOwnershipPurchaseButtonSelected();
            }
        });
        // Panels are looked up only to attach listeners; the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.ownership_any_panel, "method 'onOwnershipAnySelected'");
        anyPanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onOwnershipAnySelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.ownership_fleet_panel, "method 'onOwnershipFleetSelected'");
        fleetPanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onOwnershipFleetSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.ownership_purchase_panel, "method 'onOwnershipPurchaseSelected'");
        purchasePanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onOwnershipPurchaseSelected();
            }
        });
    }

  /**
   * Sets the target's four view fields to null so the fragment no longer holds these views. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    SingleSelectionFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.anyOwnershipRadioButton = null;
    target.fleetOwnershipRadioButton = null;
    target.purchaseOwnershipRadioButton = null;
  }
}
