/*
 * Gson-mapped holder for one JSON "href" string; null when the key is absent.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.remote.model;

public class HrefLink {

    @com.google.gson.annotations.SerializedName("href")
    private String href;

    public String getHref() {
        return href;
    }
}
