/*
 * Analytics event parameters that describe a tool. The private constructor means instances come
 * only from ofTool.
 */
package com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton;

import com.landalia.mobile.tool_id_new.common.analytics.EventParams;

public class ToolInformationRequest extends EventParams {

    private ToolInformationRequest(
            String category, String label, String value) {
        super(category, label, value);
    }

    /**
     * Uses the category tool_information, an empty label and the given tool as the value.
     */
    public static ToolInformationRequest ofTool(String tool) {
        return new ToolInformationRequest("tool_information", "", tool);
    }
}
