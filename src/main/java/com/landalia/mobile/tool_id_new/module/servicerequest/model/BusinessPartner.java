/*
 * Gson model pairing a role with a ccms_id; both are Strings filled only through setters and
 * written as JSON under those snake_case keys.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessPartner {

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("ccms_id")
    private String ccmsId;

    public void setRole(String role) {
        this.role = role;
    }

    public void setCcmsId(String ccmsId) {
        this.ccmsId = ccmsId;
    }
}
