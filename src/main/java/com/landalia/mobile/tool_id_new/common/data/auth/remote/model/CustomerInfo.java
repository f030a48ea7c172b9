package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

/**
 * One authorization entry. Scopes, roles, licenses and contact ids each arrive as a single string,
 * not as a list. Roles and licenses have no getter.
 */
public class CustomerInfo {

    @com.google.gson.annotations.SerializedName(a = "Scopes")
    private String scopes;
    @com.google.gson.annotations.SerializedName(a = "CustomerID")
    private String customerId;
    @com.google.gson.annotations.SerializedName(a = "CustomerName")
    private String customerName;
    @com.google.gson.annotations.SerializedName(a = "ContactIDs")
    private String contactIds;
    @com.google.gson.annotations.SerializedName(a = "ContactFirstName")
    private String contactFirstName;
    @com.google.gson.annotations.SerializedName(a = "ContactLastName")
    private String contactLastName;
    @com.google.gson.annotations.SerializedName(a = "Roles")
    private String roles;
    @com.google.gson.annotations.SerializedName(a = "Licenses")
    private String licenses;
    @com.google.gson.annotations.SerializedName(a = "CustomerOriginID")
    private String customerOriginId;
    @com.google.gson.annotations.SerializedName(a = "Street")
    private String street;
    @com.google.gson.annotations.SerializedName(a = "City")
    private String city;
    @com.google.gson.annotations.SerializedName(a = "PostalCode")
    private String postalCode;
    @com.google.gson.annotations.SerializedName(a = "SecondaryName")
    private String secondaryName;
    @com.google.gson.annotations.SerializedName(a = "ContactOriginID")
    private String contactOriginId;

    public String getScopes() {
        return scopes;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returned as one string; any splitting into separate ids is left to the caller.
     */
    public String getContactIds() {
        return contactIds;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public String getCustomerOriginId() {
        return customerOriginId;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public String getContactOriginId() {
        return contactOriginId;
    }
}
