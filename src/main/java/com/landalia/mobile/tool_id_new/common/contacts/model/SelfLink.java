/*
 * Gson model of a link object holding one href string, with no accessors.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelfLink {

    @SerializedName("href")
    @Expose
    private String href;
}
