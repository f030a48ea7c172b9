/*
 * Address entry holding a customer id, street, postal code, city, state, country and name, written
 * by Gson under the keys shown; RepairCustomer carries a list of these as ccms_addresses.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceAddress {

    @Expose
    @SerializedName("ccms_customer_id")
    private String ccmsCustomerId;

    @Expose
    @SerializedName("street")
    private String street;

    /**
     * A free String, so leading zeros and letters are kept as typed; no length or digit rule is
     * applied in this class.
     */
    @Expose
    @SerializedName("postal")
    private String postal;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("name")
    private String name;

    public void setCcmsCustomerId(String ccmsCustomerId) {
        this.ccmsCustomerId = ccmsCustomerId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }

}
