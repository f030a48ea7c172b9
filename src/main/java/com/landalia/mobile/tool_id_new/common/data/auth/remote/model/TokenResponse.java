/*
 * Maps a token endpoint reply: the access token, its type, its lifetime from expires_in, and the
 * nested subscription_info object.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

public class TokenResponse {

    @com.google.gson.annotations.SerializedName("access_token")
    private String accessToken;
    @com.google.gson.annotations.SerializedName("token_type")
    private String tokenType;
    /**
     * Because expiresIn is a primitive long, it stays 0 rather than null when expires_in is
     * absent.
     */
    @com.google.gson.annotations.SerializedName("expires_in")
    private long expiresIn;
    @com.google.gson.annotations.SerializedName("subscription_info")
    private SubscriptionInfo subscriptionInfo;

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }
}
