package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each key matches a fields value in ProductService. A location that was not requested stays null
 * here.
 */
public class AssetPushLocations {

    @SerializedName("APQ_HC_460x260")
    @Expose
    private String asset460x260;

    @SerializedName("APQ_HC_RAW")
    @Expose
    private String assetRaw;


    public String get460x260Asset() {
        return asset460x260;
    }

    public String getRawAsset() {
        return assetRaw;
    }

    /** The image path (APQ_HC_460x260). */
    public String getPath() {
        return asset460x260;
    }

    /** The raw file path (APQ_HC_RAW), which the document calls request. */
    public String getDocumentPath() {
        return assetRaw;
    }
}
