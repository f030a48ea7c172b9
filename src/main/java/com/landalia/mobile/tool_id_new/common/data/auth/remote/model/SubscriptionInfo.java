/*
 * Maps the subscription_info object of a token reply: account and customer identifiers, country,
 * cloud id, subscription status and customer code as strings, plus the array of authorization
 * entries. Values come only from Gson deserialization, and keys missing from the JSON leave their
 * fields null.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

public class SubscriptionInfo {

    /**
     * Each array element is a CustomerInfo entry; the getter hands out this same array, so changes
     * a caller makes to it are seen by every later reader.
     */
    @com.google.gson.annotations.SerializedName("AuthorizationEntryList")
    private CustomerInfo[] authorizationEntryList;

    @com.google.gson.annotations.SerializedName("ClientID")
    private String clientId;
    @com.google.gson.annotations.SerializedName("LogonID")
    private String logonId;
    @com.google.gson.annotations.SerializedName("CustomerID")
    private String customerId;
    @com.google.gson.annotations.SerializedName("UID")
    private String uid;
    @com.google.gson.annotations.SerializedName("Country")
    private String country;
    @com.google.gson.annotations.SerializedName("Scopes")
    private String scopes;
    @com.google.gson.annotations.SerializedName("CloudID")
    private String cloudId;
    @com.google.gson.annotations.SerializedName("SubscriptionStatus")
    private String subscriptionStatus;
    @com.google.gson.annotations.SerializedName("CustomerCode")
    private String customerCode;

    public CustomerInfo[] getAuthorizationEntryList() {
        return authorizationEntryList;
    }

    public String getLogonId() {
        return logonId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getUid() {
        return uid;
    }

    public String getCountry() {
        return country;
    }

    public String getCloudId() {
        return cloudId;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public String getCustomerCode() {
        return customerCode;
    }
}
