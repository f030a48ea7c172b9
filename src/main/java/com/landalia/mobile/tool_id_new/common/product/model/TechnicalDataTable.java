package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only the table name read from the technical-data attribute key.
 */
public class TechnicalDataTable {

    @Expose
    @SerializedName("CHA_CTRL_DS_ATTR_TECHNICAL_DATA_TBL")
    private String tableName;

    public String getTableName() {
        return tableName;
    }

    /** The table value, which the product attributes read as the attribute's priority. */
    public String getValue() {
        return tableName;
    }

}
