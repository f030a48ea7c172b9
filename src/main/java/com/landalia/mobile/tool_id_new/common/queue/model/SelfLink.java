/*
 * Gson model of the "self" link, holding only its href.
 */
package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelfLink {

    @Expose
    @SerializedName("href")
    private String href;
}
