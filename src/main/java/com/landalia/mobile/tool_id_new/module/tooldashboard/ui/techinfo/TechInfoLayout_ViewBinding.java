/*
 * Binds the plain panel's title and value text views and clears them on unbind. Each lookup throws
 * if its view is missing or is not a TextView.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class TechInfoLayout_ViewBinding implements Unbinder {
    private TechInfoLayout target;

    public TechInfoLayout_ViewBinding(TechInfoLayout target, View source) {
        this.target = target;

        target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
        target.sectionValue = Utils.findRequiredViewAsType(source, R.id.section_value, "field 'sectionValue'", TextView.class);
    }

    @Override
    public void unbind() {
        TechInfoLayout target = this.target;
        // A second unbind throws IllegalStateException because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionTitle = null;
        target.sectionValue = null;
    }
}
