package com.landalia.mobile.tool_id_new.common.toolrepo;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;

import java.util.List;

/**
 * Persists selected repair and return tools.
 */
public interface ToolRepository {

    /**
     * Adds a service request to the repository.
     *
     * @param request assembled service request
     * @return {@code true} when the request is stored successfully
     */
    boolean addTool(ServiceRequest request);

    /**
     * Removes a selected tool.
     *
     * @param tool selected tool
     * @return {@code true} when the tool is removed successfully
     */
    boolean removeTool(Tool tool);

    /**
     * Loads all tools currently stored in the repository.
     *
     * @return list of repository tools
     */
    List<ServiceRequest> getTools();

    /**
     * Clears the repository tools.
     *
     * @return {@code true} when the repository is cleared successfully
     */
    boolean clearTools();

    /**
     * Verifies whether a tool is already present in the repository.
     *
     * @param tool selected tool
     * @return {@code true} when the tool exists
     */
    boolean hasTool(Tool tool);
}
