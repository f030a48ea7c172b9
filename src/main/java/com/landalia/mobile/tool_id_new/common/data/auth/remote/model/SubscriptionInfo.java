package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

/**
 * clientId and scopes have no getter here and cannot be read by callers.
 */
public class SubscriptionInfo {

    @com.google.a.a.c_2(a = "AuthorizationEntryList")
    private CustomerInfo[] authorizationEntryList;

    @com.google.a.a.c_2(a = "ClientID")
    private String clientId;
    @com.google.a.a.c_2(a = "LogonID")
    private String logonId;
    @com.google.a.a.c_2(a = "CustomerID")
    private String customerId;
    @com.google.a.a.c_2(a = "UID")
    private String uid;
    @com.google.a.a.c_2(a = "Country")
    private String country;
    @com.google.a.a.c_2(a = "Scopes")
    private String scopes;

    /**
     * Returns the held array itself, so changes made by a caller alter this object.
     */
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
}
