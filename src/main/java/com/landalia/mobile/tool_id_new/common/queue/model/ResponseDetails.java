/*
 * Gson model holding the href whose last path segment QueueServiceImpl returns.
 */
package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDetails {

    @Expose
    @SerializedName("href")
    private String href;

    public String getHref() {
        return href;
    }
}
