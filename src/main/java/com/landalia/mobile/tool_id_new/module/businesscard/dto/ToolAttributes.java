/*
 * Product master-data attributes of a tool, mapped from upper-case characteristic keys: ten
 * application lines, descriptions, asset fields and item fields. Every value is a plain String,
 * and a missing key leaves null. Besides the direct getters, a second set reads the same fields
 * under other names (features, name, group, description, document and video titles). Both names
 * therefore return the same value, and changing a field's key changes both.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolAttributes {
    @Expose
    @SerializedName("CHA_APPLICATION_01")
    private String application01;
    @Expose
    @SerializedName("CHA_APPLICATION_02")
    private String application02;
    @Expose
    @SerializedName("CHA_APPLICATION_03")
    private String application03;
    @Expose
    @SerializedName("CHA_APPLICATION_04")
    private String application04;
    @Expose
    @SerializedName("CHA_APPLICATION_05")
    private String application05;
    @Expose
    @SerializedName("CHA_APPLICATION_06")
    private String application06;
    @Expose
    @SerializedName("CHA_APPLICATION_07")
    private String application07;
    @Expose
    @SerializedName("CHA_APPLICATION_08")
    private String application08;
    @Expose
    @SerializedName("CHA_APPLICATION_09")
    private String application09;
    @Expose
    @SerializedName("CHA_APPLICATION_10")
    private String application10;
    /**
     * CHA_SHORT_DESCRIPTION and CHA_ASSET_SHORT_DESCRIPTION are distinct keys. getDescription
     * reads the first and getVideoTitle reads the second.
     */
    @Expose
    @SerializedName("CHA_SHORT_DESCRIPTION")
    private String shortDescription;
    @Expose
    @SerializedName("CHA_ASSET_SHORT_DESCRIPTION")
    private String assetShortDescription;
    @Expose
    @SerializedName("CHA_ASSET_IMAGE_BANK_VIDEO_URL_KALTURA")
    private String assetImageVideoUrl;
    @Expose
    @SerializedName("CHD_ASSET_DISPLAY_NAME")
    private String assetDisplayName;
    @Expose
    @SerializedName("CHD_ASSET_STATUS")
    private String assetStatus;
    @Expose
    @SerializedName("CHA_SAP_MATMAS_PRDHA")
    private String sapMatmasPrdha;
    @Expose
    @SerializedName("CHD_SAP_ITEM_NAME")
    private String sapItemName;

    public String getApplication01() {
        return application01;
    }

    public String getApplication02() {
        return application02;
    }

    public String getApplication03() {
        return application03;
    }

    public String getApplication04() {
        return application04;
    }

    public String getApplication05() {
        return application05;
    }

    public String getApplication06() {
        return application06;
    }

    public String getApplication07() {
        return application07;
    }

    public String getApplication08() {
        return application08;
    }

    public String getApplication09() {
        return application09;
    }

    public String getApplication10() {
        return application10;
    }

    public String getAssetShortDescription() {
        return assetShortDescription;
    }

    public String getAssetImageVideoUrl() {
        return assetImageVideoUrl;
    }

    public String getAssetDisplayName() {
        return assetDisplayName;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public String getSapMatmasPrdha() {
        return sapMatmasPrdha;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSapItemName() {
        return sapItemName;
    }

    /**
     * getFeature1 to getFeature10 return application01 to application10 in the same order, so
     * feature n reads the CHA_APPLICATION_ key with the two-digit n; getFeature7, for example,
     * reads CHA_APPLICATION_07.
     */
    public String getFeature1() {
        return application01;
    }

    public String getFeature2() {
        return application02;
    }

    public String getFeature3() {
        return application03;
    }

    public String getFeature4() {
        return application04;
    }

    public String getFeature5() {
        return application05;
    }

    public String getFeature6() {
        return application06;
    }

    public String getFeature7() {
        return application07;
    }

    public String getFeature8() {
        return application08;
    }

    public String getFeature9() {
        return application09;
    }

    public String getFeature10() {
        return application10;
    }

    /**
     * getName, getGroup and getDescription return the item name, the CHA_SAP_MATMAS_PRDHA value
     * and the short description in turn. None of them combines, trims or defaults the value.
     */
    public String getName() {
        return sapItemName;
    }

    public String getGroup() {
        return sapMatmasPrdha;
    }

    public String getDescription() {
        return shortDescription;
    }

    /**
     * Of the fields the asset calls request, CHD_ASSET_STATUS is the one both the document and the
     * video calls share; it is read as the asset count.
     */
    public String getAssetCount() {
        return assetStatus;
    }

    /**
     * The document title is the asset display name, while the video title is the asset short
     * description, so a record carrying both keys gives different titles for the two kinds of
     * asset.
     */
    public String getDocumentTitle() {
        return assetDisplayName;
    }

    public String getVideoTitle() {
        return assetShortDescription;
    }

    /**
     * No separate description key is mapped. This getter shares its value with
     * getAssetImageVideoUrl, so both return the same String.
     */
    public String getVideoDescription() {
        return assetImageVideoUrl;
    }
}
