/*
 * Connects DD150UsageInfoFragment's annotated view fields to views under a given root and
 * disconnects them again. The constructor looks up each of the ten views by id and assigns it to
 * the target field. unbind clears the same fields and can run only once per binding.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class DD150UsageInfoFragment_ViewBinding implements Unbinder {
    private DD150UsageInfoFragment target;

    /**
     * Each required lookup throws, naming the field, when the id is absent or the view has another
     * type, so a layout change that drops one of these ids breaks the fragment at bind time.
     */
    public DD150UsageInfoFragment_ViewBinding(DD150UsageInfoFragment target, View source) {
        this.target = target;

        target.performanceLayout = Utils.findRequiredViewAsType(
                source, R.id.performance_layout, "field 'performanceLayout'", LinearLayout.class);
        target.totalRunTime = Utils.findRequiredViewAsType(
                source, R.id.total_runtime_value, "field 'totalRunTime'", TextView.class);
        target.effectiveDrillingText = Utils.findRequiredViewAsType(
                source, R.id.effective_drilling_time_value, "field 'effectiveDrillingText'", TextView.class);
        target.contactPressureStatusText = Utils.findRequiredViewAsType(
                source, R.id.contact_pressure_status, "field 'contactPressureStatusText'", TextView.class);
        target.operationLayout = Utils.findRequiredViewAsType(
                source, R.id.operation_layout, "field 'operationLayout'", LinearLayout.class);
        target.drillingDirectionLayout = Utils.findRequiredViewAsType(
                source, R.id.drilling_direction_layout, "field 'drillingDirectionLayout'", LinearLayout.class);
        target.gearUsedLayout = Utils.findRequiredViewAsType(
                source, R.id.gear_used_layout, "field 'gearUsedLayout'", LinearLayout.class);
        target.runtimeLayout = Utils.findRequiredViewAsType(
                source, R.id.runtime_container, "field 'runtimeLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(
                source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The indicator field is a plain View, so no type check or cast is needed.
        target.contactPressureStatusIndicator = Utils.findRequiredView(
                source, R.id.contact_pressure_status_indicator, "field 'contactPressureStatusIndicator'");
    }

    @Override
    public void unbind() {
        DD150UsageInfoFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of this layout.
        target.performanceLayout = null;
        target.totalRunTime = null;
        target.effectiveDrillingText = null;
        target.contactPressureStatusText = null;
        target.operationLayout = null;
        target.drillingDirectionLayout = null;
        target.gearUsedLayout = null;
        target.runtimeLayout = null;
        target.scrollView = null;
        target.contactPressureStatusIndicator = null;
    }
}
