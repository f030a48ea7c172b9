/*
 * Gson model of the quotation block of a repair order, with every price kept as a string.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepairQuotation {

    /**
     * The net and freight prices are the only ones with getters; sumPrices parses them as floats
     * and adds them.
     */
    @Expose
    @SerializedName("repair_quotation_net_price")
    private String netPrice;

    @Expose
    @SerializedName("repair_quotation_tax")
    private String tax;

    @Expose
    @SerializedName("repair_quotation_gross_price")
    private String grossPrice;

    @Expose
    @SerializedName("repair_quotation_freight_price")
    private String freightPrice;

    @Expose
    @SerializedName("repair_quotation_status")
    private String status;

    @Expose
    @SerializedName("repair_quotation_decision")
    private String decision;

    /**
     * May be absent; the repository then uses an empty string as the currency.
     */
    @Expose
    @SerializedName("currency")
    private String currency;

    public String getNetPrice() {
        return netPrice;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getCurrency() {
        return currency;
    }
}
