/*
 * Connects BLEScanActivity's annotated fields to views under a given root view, and wires the
 * activate button to onBLEActivateButtonClick through a debouncing listener. The constructor looks
 * up each view by ID and type and throws if one is missing or has the wrong type. unbind reverses
 * this: it clears the fields and the button listener. It may run only once.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;

public class BLEScanActivity_ViewBinding implements Unbinder {
    private BLEScanActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View activateButtonView;

    public BLEScanActivity_ViewBinding(final BLEScanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup passes the field name for its error message, so a layout without the ID
        // fails at bind time naming that field.
        target.bleCompositeView = Utils.findRequiredViewAsType(source, R.id.ble_component, "field 'bleCompositeView'", BleCompositeView.class);
        target.bleToolListLayout = Utils.findRequiredViewAsType(source, R.id.ble_toollist_layout, "field 'bleToolListLayout'", RelativeLayout.class);
        target.locationOffLayout = Utils.findRequiredViewAsType(source, R.id.location_off_layout, "field 'locationOffLayout'", RelativeLayout.class);
        target.bleToolRecyclerView = Utils.findRequiredViewAsType(source, R.id.ble_tool_list, "field 'bleToolRecyclerView'", RecyclerView.class);
        target.nearbyToolsText = Utils.findRequiredViewAsType(source, R.id.info_nearby_tools_show_text, "field 'nearbyToolsText'", TextView.class);
        target.locationOffText = Utils.findRequiredViewAsType(source, R.id.location_off_text, "field 'locationOffText'", TextView.class);
        // Fetched untyped once, because the same view is stored as the Button field and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.button_activate_ble, "field 'activateLocationButton' and method 'onBLEActivateButtonClick'");
        target.activateLocationButton = Utils.castView(view, R.id.button_activate_ble, "field 'activateLocationButton'", Button.class);
        activateButtonView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so one
        // tap cannot stop the view twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBLEActivateButtonClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BLEScanActivity target = this.target;
        // After the first unbind the target is null, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bleCompositeView = null;
        target.bleToolListLayout = null;
        target.locationOffLayout = null;
        target.bleToolRecyclerView = null;
        target.nearbyToolsText = null;
        target.locationOffText = null;
        target.activateLocationButton = null;
        target.toolbar = null;

        // Removing the listener drops its reference to the activity along with the fields above.
        activateButtonView.setOnClickListener(null);
        activateButtonView = null;
    }
}
