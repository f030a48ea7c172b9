/*
 * Country and package count that RepairOrderRequest sends as its basic attributes; the count is a
 * primitive int, so an unset count is written as 0 instead of being left out.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageInfo {

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("number_of_packages")
    private int numberOfPackages;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNumberOfPackages(int numberOfPackages) {
        this.numberOfPackages = numberOfPackages;
    }
}
