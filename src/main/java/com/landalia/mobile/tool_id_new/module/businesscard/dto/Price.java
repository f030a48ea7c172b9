/*
 * Gson model of a price. The list and net prices stay strings as sent, and only the currency has a
 * getter.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("list_price")
    @Expose
    private String listPrice;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("net_price")
    @Expose
    private String netPrice;

    public String getCurrency() {
        return currency;
    }
}
