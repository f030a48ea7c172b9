/*
 * Gson model holding one exposed href string, with no accessors.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactLinks {

    @Expose
    @SerializedName("href")
    private String href;

}
