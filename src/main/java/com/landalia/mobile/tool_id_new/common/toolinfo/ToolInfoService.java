/*
 * Declares tool lookups for a customer: one tool's detail, the tool list as a stream, and that
 * list merged into one item.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ToolInfoService {
    Observable<ToolInfo> getToolDetail(String customerId, String toolId);

    Observable<List<ToolInfo>> getTools(String customerId);

    Observable<List<ToolInfo>> observeTools(String customerId);
}
