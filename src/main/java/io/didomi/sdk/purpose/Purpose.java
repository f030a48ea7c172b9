/*
 * Holds a category entry that Gson reads from the purposeId, icon and type keys; the getters
 * replace a missing value with an empty string and store it.
 */
package io.didomi.sdk.purpose;

import com.google.gson.annotations.SerializedName;

public class Purpose {
    @SerializedName("purposeId")
    private String purposeId;

    @SerializedName("icon")
    private String icon;

    @SerializedName("type")
    private String type;

    public String getPurposeId() {
        if (purposeId == null) {
            purposeId = "";
        }

        return purposeId;
    }

    public String getIcon() {
        if (icon == null) {
            icon = "";
        }

        return icon;
    }
}
