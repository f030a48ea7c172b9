/*
 * Status block of a tool, holding three status strings from snake_case keys. Callers read the
 * customer-facing one through its getter, and any absent key stays null.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolStatusAttributes {
    @Expose
    @SerializedName("customer_facing_tool_status")
    private String customerFacingToolStatus;
    @Expose
    @SerializedName("system_tool_status")
    private String systemToolStatus;
    @Expose
    @SerializedName("user_status")
    private String userStatus;

    public String getCustomerFacingToolStatus() {
        return customerFacingToolStatus;
    }
}
