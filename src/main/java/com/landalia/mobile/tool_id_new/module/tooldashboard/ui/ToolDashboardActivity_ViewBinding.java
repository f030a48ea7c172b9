/*
 * Connects ToolDashboardActivity's view fields to the inflated layout and wires the find-me click.
 * The constructor looks up each view by id in source and checks its type before assigning it. The
 * find-me view also gets a click listener that calls findMeButtonOnClick. unbind clears every
 * field and that listener, and a second call throws.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;

public class ToolDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ToolDashboardActivity target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View findMeButtonView;

    public ToolDashboardActivity_ViewBinding(ToolDashboardActivity target, View source) {
        this.target = target;

        // Throws an exception when the id is missing from the layout or has another type; the
        // quoted text names the field in that error.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_image, "field 'toolImage'", ImageView.class);
        target.bleCompositeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dashboard_ble_component, "field 'bleCompositeView'", BleCompositeView.class);
        target.toolNameText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_name_text, "field 'toolNameText'", TextView.class);
        target.dashboardGridView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dashboard_tiles_grid, "field 'dashboardGridView'", GridView.class);
        View view;
        // Looked up and cast in two steps because the same view also receives a click listener;
        // the description names both the field and the method.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.button_find_me, "field 'findMeButton' and method 'findMeButtonOnClick'");
        target.findMeButton = butterknife.internal.Utils.castView(view, R.id.button_find_me, "field 'findMeButton'", Button.class);
        findMeButtonView = view;
        // ButterKnife's debouncing listener ignores repeated rapid clicks, so a double tap does
        // not start find-me twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.findMeButtonOnClick();
            }
        });
        target.toolSubtitleSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_text_section, "field 'toolSubtitleSection'", RelativeLayout.class);
        target.toolSerialNoText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.serial_num_text, "field 'toolSerialNoText'", TextView.class);
        target.toolSerialNoTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.serial_num_title, "field 'toolSerialNoTitle'", TextView.class);
        target.anchorSubtitleSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_text_section, "field 'anchorSubtitleSection'", RelativeLayout.class);
        target.anchorItemNameText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_item_name_text, "field 'anchorItemNameText'", TextView.class);
        target.anchorItemNoTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_item_no_title, "field 'anchorItemNoTitle'", TextView.class);
        target.anchorItemNoText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_item_no_text, "field 'anchorItemNoText'", TextView.class);
        target.anchorBatchNoTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_batch_no_title, "field 'anchorBatchNoTitle'", TextView.class);
        target.anchorBatchNoText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_batch_no_text, "field 'anchorBatchNoText'", TextView.class);
        target.anchorSerialNoTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_serial_no_title, "field 'anchorSerialNoTitle'", TextView.class);
        target.anchorSerialNoText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.anchor_serial_no_text, "field 'anchorSerialNoText'", TextView.class);
    }

    @Override
    public void unbind() {
        ToolDashboardActivity target = this.target;
        // A second unbind fails here and does not null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields are nulled, so a repeated call is recognised even if a later
        // step throws.
        this.target = null;

        target.toolbar = null;
        target.toolImage = null;
        target.bleCompositeView = null;
        target.toolNameText = null;
        target.dashboardGridView = null;
        target.findMeButton = null;
        target.toolSubtitleSection = null;
        target.toolSerialNoText = null;
        target.toolSerialNoTitle = null;
        target.anchorSubtitleSection = null;
        target.anchorItemNameText = null;
        target.anchorItemNoTitle = null;
        target.anchorItemNoText = null;
        target.anchorBatchNoTitle = null;
        target.anchorBatchNoText = null;
        target.anchorSerialNoTitle = null;
        target.anchorSerialNoText = null;

        // Removing the listener drops the anonymous class's reference to the activity held by this
        // view.
        findMeButtonView.setOnClickListener(null);
        findMeButtonView = null;

    }
}
