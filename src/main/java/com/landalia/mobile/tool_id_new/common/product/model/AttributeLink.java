/*
 * Gson model that holds the "values" object of an attribute link as a TechnicalDataTable, readable
 * through its getter.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttributeLink {

    @Expose
    @SerializedName("values")
    private TechnicalDataTable values;

    public TechnicalDataTable getValues() {
        return values;
    }
}
