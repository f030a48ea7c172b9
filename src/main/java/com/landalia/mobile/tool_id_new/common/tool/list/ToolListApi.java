/*
 * Contract for loading a customer's tools as RxJava streams, either the whole list or one tool by
 * id.
 */
package com.landalia.mobile.tool_id_new.common.tool.list;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ToolListApi {

    Observable<List<ToolInfo>> fetchToolList(String customerId);
    Observable<ToolInfo> fetchTool(String customerId, String toolId);

}
