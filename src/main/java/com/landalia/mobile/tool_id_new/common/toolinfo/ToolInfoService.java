package com.landalia.mobile.tool_id_new.common.toolinfo;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;

import io.a.j;

import java.util.List;

/**
 * Every lookup is scoped to one customer; the customer id is required on all three methods.
 */
public interface ToolInfoService {
    j<ToolInfo> getToolDetail(String customerId, String toolId);

    j<List<ToolInfo>> getTools(String customerId);

    j<List<ToolInfo>> observeTools(String customerId);
}
