/*
 * Gson model of an attribute's "values" object, read from three fixed keys. The logo description
 * and the default display unit have getters, while the logo itself is only stored.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoInfo {

    @Expose
    @SerializedName("CHA_CTRL_ATTR_LOGO")
    private String logo;

    @Expose
    @SerializedName("CHA_CTRL_ATTR_LOGO_DESCRIPTION")
    private String logoDescription;

    @Expose
    @SerializedName("CHA_CTRL_ATTR_DISPLAY_UNIT_DEFAULT")
    private String displayUnitDefault;

    public String getLogoDescription() {
        return logoDescription;
    }

    public String getDisplayUnitDefault() {
        return displayUnitDefault;
    }

}
