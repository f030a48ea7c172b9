/*
 * Sales-order block of a tool. All four values are kept as the server's Strings, and a key missing
 * from the JSON leaves its field null.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesOrderAttributes {
    @Expose
    @SerializedName("purchase_order_number")
    private String purchaseOrderNumber;
    @Expose
    @SerializedName("sales_order_id")
    private String salesOrderId;
    @Expose
    @SerializedName("sales_date")
    private String salesDate;
    @Expose
    @SerializedName("invoice_number")
    private String invoiceNumber;

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }
}
