package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

/**
 * One authorization entry. Scopes, roles, licenses and contact ids each arrive as a single string,
 * not as a list. Roles and licenses have no getter.
 */
public class CustomerInfo {

    @com.google.a.a.c_2(a = "Scopes")
    private String scopes;
    @com.google.a.a.c_2(a = "CustomerID")
    private String customerId;
    @com.google.a.a.c_2(a = "CustomerName")
    private String customerName;
    @com.google.a.a.c_2(a = "ContactIDs")
    private String contactIds;
    @com.google.a.a.c_2(a = "ContactFirstName")
    private String contactFirstName;
    @com.google.a.a.c_2(a = "ContactLastName")
    private String contactLastName;
    @com.google.a.a.c_2(a = "Roles")
    private String roles;
    @com.google.a.a.c_2(a = "Licenses")
    private String licenses;
    @com.google.a.a.c_2(a = "CustomerOriginID")
    private String customerOriginId;
    @com.google.a.a.c_2(a = "Street")
    private String street;
    @com.google.a.a.c_2(a = "City")
    private String city;
    @com.google.a.a.c_2(a = "PostalCode")
    private String postalCode;
    @com.google.a.a.c_2(a = "SecondaryName")
    private String secondaryName;
    @com.google.a.a.c_2(a = "ContactOriginID")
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
