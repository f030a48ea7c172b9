/*
 * Gson-mapped wrapper whose "self" key holds an HrefLink; null when absent.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

public class SelfLink {

    @com.google.gson.annotations.SerializedName("self")
    private HrefLink self;

    public HrefLink getSelf() {
        return self;
    }
}
