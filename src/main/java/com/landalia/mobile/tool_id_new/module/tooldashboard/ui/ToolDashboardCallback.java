/*
 * Dashboard-specific marker type over DataCallback that adds no methods of its own.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import com.landalia.mobile.tool_id_new.base.DataCallback;

public interface ToolDashboardCallback extends DataCallback {

}
