/*
 * Holds one Gson-mapped authorization entry for a customer and contact, as found in the
 * AuthorizationEntryList array of SubscriptionInfo. Each field is filled from the JSON key named
 * in its annotation, and a key missing from the reply leaves that field null. There are no
 * setters, so values come only from deserialization and the getters only read them back.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

public class CustomerInfo {

    /**
     * Scopes arrives as a single string and is kept that way; nothing here splits it into separate
     * scopes.
     */
    @com.google.gson.annotations.SerializedName("Scopes")
    private String scopes;
    @com.google.gson.annotations.SerializedName("CustomerID")
    private String customerId;
    @com.google.gson.annotations.SerializedName("CustomerName")
    private String customerName;
    /**
     * Despite the plural key, ContactIDs is held as one string; any parsing into separate ids is
     * left to whoever calls getContactIds.
     */
    @com.google.gson.annotations.SerializedName("ContactIDs")
    private String contactIds;
    @com.google.gson.annotations.SerializedName("ContactFirstName")
    private String contactFirstName;
    @com.google.gson.annotations.SerializedName("ContactLastName")
    private String contactLastName;
    @com.google.gson.annotations.SerializedName("Roles")
    private String roles;
    @com.google.gson.annotations.SerializedName("Licenses")
    private String licenses;
    @com.google.gson.annotations.SerializedName("CustomerOriginID")
    private String customerOriginId;
    @com.google.gson.annotations.SerializedName("Street")
    private String street;
    @com.google.gson.annotations.SerializedName("City")
    private String city;
    @com.google.gson.annotations.SerializedName("PostalCode")
    private String postalCode;
    @com.google.gson.annotations.SerializedName("SecondaryName")
    private String secondaryName;
    @com.google.gson.annotations.SerializedName("ContactOriginID")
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
