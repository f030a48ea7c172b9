/*
 * Contract that RepairReturnManager implements for the repair return request list: access to the
 * requests, pass-through checks on requests and tools, counts derived from the stored requests,
 * and comparisons of expected counts with those counts.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;

import java.util.List;

public interface RepairReturnSource {

    List<ServiceRequest> getRequests();

    boolean matchesBatteryCount(int count);

    boolean containsRequest(ServiceRequest request);

    boolean hasTool(Tool tool);

    int getRequestCount();

    boolean matchesToolCaseCount(int count);

    boolean isToolDone(Tool tool);

    boolean isComplete();

    int countLoanTools();

    int countPackagingRequests();

    boolean hasReturnedTools();
}
