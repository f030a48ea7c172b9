/*
 * Implements RepairReturnSource on top of a ToolRepository. The request, tool and completion
 * checks pass straight through to repository calls. The counting methods instead fetch the current
 * request list through getRequests and scan it. Nothing is cached, so each count reflects the
 * repository at the moment of the call. A null or empty list yields 0 from every count and false
 * from hasReturnedTools.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.List;
import java.util.Objects;

public class RepairReturnManager implements RepairReturnSource {

    private ToolRepository repository;
    private BusinessCardSource businessCardSource;

    /**
     * Both collaborators are required; a null for either throws IllegalArgumentException with no
     * message.
     */
    public RepairReturnManager(ToolRepository repository, BusinessCardSource source) {
        if (repository == null || source == null) {
            throw new IllegalArgumentException();
        }
        this.repository = repository;
        this.businessCardSource = source;
    }

    /**
     * Returns whatever the repository's addTool gives for this request; a null request throws
     * NullPointerException before the repository is touched.
     */
    @Override
    public boolean containsRequest(ServiceRequest request) {
        Objects.requireNonNull(request);
        return repository.addTool(request);
    }

    /**
     * Delegates to the repository's removeTool and returns its result; null is rejected first.
     */
    @Override
    public boolean hasTool(Tool tool) {
        Objects.requireNonNull(tool);
        return repository.removeTool(tool);
    }

    /**
     * Delegates to the repository's hasTool and returns its result; null is rejected first.
     */
    @Override
    public boolean isToolDone(Tool tool) {
        Objects.requireNonNull(tool);
        return repository.hasTool(tool);
    }

    @Override
    public List<ServiceRequest> getRequests() {
        return Objects.requireNonNull(repository).getTools();
    }

    /**
     * Any exception from fetching or sizing the list is swallowed and reported as 0, including a
     * NullPointerException when getTools returns null.
     */
    @Override
    public int getRequestCount() {
        try {
            return getRequests().size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the result of the repository's clearTools.
     */
    @Override
    public boolean isComplete() {
        return repository.clearTools();
    }

    /**
     * Counts requests whose dangerous-good category is non-blank and starts with "B"; for
     * categories "B1", "B", "C" and null the result is 2. Null requests and null order support are
     * skipped.
     */
    private int countBatteryTools() {
        List<ServiceRequest> list = getRequests();
        if (list != null && !list.isEmpty()) {
            int count = 0;
            for (ServiceRequest request : list) {
                if (request != null && request.getRepairOrderSupport() != null) {
                    if (StringUtils.isNotBlank(request.getRepairOrderSupport().getDangerousGoodCategory()) &&
                            request.getRepairOrderSupport().getDangerousGoodCategory().startsWith("B")) {
                        count++;
                    }
                }
            }
            return count;
        } else {
            return 0;
        }
    }

    /**
     * Unlike countBatteryTools, this needs the category to equal "C" exactly, so "C" counts but
     * "C1" and "c" do not.
     */
    private int countToolCases() {
        int count;
        List<ServiceRequest> list = getRequests();
        if (list != null && !list.isEmpty()) {
            count = 0;
            for (ServiceRequest request : list) {
                if (request != null && request.getRepairOrderSupport() != null) {
                    if (StringUtils.isNotBlank(request.getRepairOrderSupport().getDangerousGoodCategory()) &&
                            request.getRepairOrderSupport().getDangerousGoodCategory().equals("C")) {
                        count++;
                    }
                }
            }
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Counts requests for battery-driven tools whose selection has the charger flag set; a request
     * with no selection is not counted.
     */
    @Override
    public int countLoanTools() {
        int count = 0;
        List<ServiceRequest> list = getRequests();
        if (list != null && !list.isEmpty()) {
            for (ServiceRequest request : list) {
                if (request != null && request.getRepairOrderSupport() != null) {
                    if (request.getRepairOrderSupport().isBatteryDrivenTool() &&
                            request.getSelection() != null && request.getSelection().getCharger()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Same scan as countLoanTools, but it tests the selection's batteries flag instead of the
     * charger flag.
     */
    @Override
    public int countPackagingRequests() {
        int count = 0;
        List<ServiceRequest> list = getRequests();
        if (list != null && !list.isEmpty()) {
            for (ServiceRequest request : list) {
                if (request != null && request.getRepairOrderSupport() != null) {
                    if (request.getRepairOrderSupport().isBatteryDrivenTool() &&
                            request.getSelection() != null && request.getSelection().getBatteries()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Recounts on every call; with two requests in a "B" category, 2 matches and any other value
     * does not.
     */
    @Override
    public boolean matchesBatteryCount(int count) {
        return count == countBatteryTools();
    }

    @Override
    public boolean matchesToolCaseCount(int count) {
        return count == countToolCases();
    }

    /**
     * Returns true at the first non-null request whose metadata penalty is 0, meaning it is not a
     * fleet tool or its warranty date is still in the future. Requests built by ServiceRequestBase
     * always carry metadata, so getToolMetaData is non-null for them.
     */
    @Override
    public boolean hasReturnedTools() {
        List<ServiceRequest> list = getRequests();
        if (CollectionUtils.isNotEmpty(list)) {
            for (ServiceRequest request : list) {
                if (request != null && request.getToolMetaData().getFleetWarrantyPenalty() == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
