/*
 * Gson model for the repair-order support response, mapping snake_case JSON keys onto fields
 * through SerializedName and exposing them through read-only getters. The repair cost limit, time
 * promise and quote ceiling arrive as strings and are parsed by the caller.
 */
package com.landalia.mobile.tool_id_new.common.remote.toolinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class ToolInfoResponse
{

    public boolean isLtsTimePromiseActive()
    {
        return ltsTimePromiseActive;
    }

    /**
     * Kept as text; ToolInfoFetcher turns blank into 0 and parses anything else as a float.
     */
    public String getRepairCostLimit()
    {
        return repairCostLimit;
    }

    public boolean isLoanToolOptionAvailable()
    {
        return loanToolOptionAvailable;
    }

    public String getCurrency()
    {
        return currency;
    }

    public boolean isBatteryDrivenTool()
    {
        return batteryDrivenTool;
    }

    public boolean isQuoteRequired()
    {
        return quoteRequired;
    }

    public String getTimePromise()
    {
        return timePromise;
    }

    public boolean isPoRequired()
    {
        return poRequired;
    }

    public String getDangerousGoodComponentIdentifier()
    {
        return dangerousGoodComponentIdentifier;
    }

    public String getInboundPackaging()
    {
        return inboundPackaging;
    }

    public String getDefaultPickUpDate()
    {
        return defaultPickUpDate;
    }

    public String getQuoteCeiling()
    {
        return quoteCeiling;
    }

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    /**
     * Boolean fields stay false when their key is absent from the JSON, and String fields stay
     * null.
     */
    @Expose
    @SerializedName("lts_time_promise_active")
    private boolean ltsTimePromiseActive;

    @Expose
    @SerializedName("repair_cost_limit")
    private String repairCostLimit;

    @Expose
    @SerializedName("loan_tool_option_available")
    private boolean loanToolOptionAvailable;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("default_pick_up_date")
    private String defaultPickUpDate;

    @Expose
    @SerializedName("is_battery_driven_tool")
    private boolean batteryDrivenTool;

    @Expose
    @SerializedName("quote_required")
    private boolean quoteRequired;

    @Expose
    @SerializedName("time_promise")
    private String timePromise;

    @Expose
    @SerializedName("po_required")
    private boolean poRequired;

    @Expose
    @SerializedName("dangerous_good_component_identifier")
    private String dangerousGoodComponentIdentifier;

    @Expose
    @SerializedName("inbound_packaging")
    private String inboundPackaging;

    @Expose
    @SerializedName("quote_ceiling")
    private String quoteCeiling;


}
