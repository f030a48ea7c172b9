/*
 * Connects TechInfoActivity's nine annotated view fields to views found in the bound view, and
 * clears them again on unbind. ButterKnife's findRequiredViewAsType throws IllegalStateException
 * when an id is missing or has the wrong view type, so every id must exist in the activity's
 * content layout.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class TechInfoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private TechInfoActivity target;

    public TechInfoActivity_ViewBinding(TechInfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.emptyToolInfoLayout = Utils.findRequiredViewAsType(source, R.id.empty_tool_info_layout, "field 'emptyToolInfoLayout'", TextView.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.healthSafetySection = Utils.findRequiredViewAsType(source, R.id.health_safety_section, "field 'healthSafetySection'", LinearLayout.class);
        target.techInformationSection = Utils.findRequiredViewAsType(source, R.id.technical_info_section, "field 'techInformationSection'", LinearLayout.class);
        target.techInformationContentSection = Utils.findRequiredViewAsType(source, R.id.technical_info_content, "field 'techInformationContentSection'", LinearLayout.class);
        target.healthSafetyContentSection = Utils.findRequiredViewAsType(source, R.id.health_safety_content, "field 'healthSafetyContentSection'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TechInfoActivity target = this.target;
        // A second call throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.scrollView = null;
        target.emptyToolInfoLayout = null;
        target.loadingIndicator = null;
        target.errorLayout = null;
        target.healthSafetySection = null;
        target.techInformationSection = null;
        target.techInformationContentSection = null;
        target.healthSafetyContentSection = null;
    }
}
