/*
 * Gson model for a single link object, which holds only its href.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageLink {

    @Expose
    @SerializedName("href")
    private String href;

}
