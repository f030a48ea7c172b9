/*
 * Groups a tool's references by kind in seventeen lists, each bound to one REF_ key: still-life
 * images, five kinds of document, two kinds of video and nine kinds of related product. Each list
 * holds ReferenceItem entries, whose targetID and values give the referenced code and its counts.
 * A key absent from the JSON leaves its list null rather than empty, so callers check before
 * iterating. Generic getters alias the same lists, so a numbered or role-named getter and the
 * kind-named getter return the same list object.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToolReferences {
    /**
     * For a key sent as a single object instead of an array, this list type needs
     * ReferenceItemListDeserializer registered with Gson. Otherwise Gson's default list handling
     * expects an array.
     */
    @Expose
    @SerializedName("REF_IMG_STILL_LIFE")
    private List<ReferenceItem> stillLifeImages;
    @Expose
    @SerializedName("REF_DOC_SAP")
    private List<ReferenceItem> sapDocuments;
    @Expose
    @SerializedName("REF_DOC_SAP_IBD")
    private List<ReferenceItem> sapIbdDocuments;
    @Expose
    @SerializedName("REF_DOC_SAP_PUB")
    private List<ReferenceItem> sapPublicDocuments;
    @Expose
    @SerializedName("REF_DOC_OTHER_LOCAL")
    private List<ReferenceItem> otherLocalDocuments;
    @Expose
    @SerializedName("REF_DOC_OTHER")
    private List<ReferenceItem> otherDocuments;
    @Expose
    @SerializedName("REF_VIDEO_APPLICATION")
    private List<ReferenceItem> applicationVideos;
    @Expose
    @SerializedName("REF_VIDEO_SUPPORT")
    private List<ReferenceItem> supportVideos;
    @Expose
    @SerializedName("REF_PROD_ACCESSORY")
    private List<ReferenceItem> accessoryProducts;
    @Expose
    @SerializedName("REF_PROD_CORDLESS_BATTERY")
    private List<ReferenceItem> cordlessBatteryProducts;
    @Expose
    @SerializedName("REF_PROD_CORDLESS_CHARGER")
    private List<ReferenceItem> cordlessChargerProducts;
    @Expose
    @SerializedName("REF_PROD_CONSUMABLE")
    private List<ReferenceItem> consumableProducts;
    @Expose
    @SerializedName("REF_PROD_CORDLESS_CROSS_SELLING")
    private List<ReferenceItem> cordlessCrossSellingProducts;
    @Expose
    @SerializedName("REF_PROD_INSERT")
    private List<ReferenceItem> insertProducts;
    @Expose
    @SerializedName("REF_PROD_SERVICE")
    private List<ReferenceItem> serviceProducts;
    @Expose
    @SerializedName("REF_PROD_SOFTWARE")
    private List<ReferenceItem> softwareProducts;
    @Expose
    @SerializedName("REF_PROD_RELATED_TOOL")
    private List<ReferenceItem> relatedToolProducts;

    public List<ReferenceItem> getStillLifeImages() {
        return stillLifeImages;
    }

    public List<ReferenceItem> getSapDocuments() {
        return sapDocuments;
    }

    public List<ReferenceItem> getSapIbdDocuments() {
        return sapIbdDocuments;
    }

    public List<ReferenceItem> getSapPublicDocuments() {
        return sapPublicDocuments;
    }

    public List<ReferenceItem> getOtherLocalDocuments() {
        return otherLocalDocuments;
    }

    public List<ReferenceItem> getOtherDocuments() {
        return otherDocuments;
    }

    public List<ReferenceItem> getApplicationVideos() {
        return applicationVideos;
    }

    public List<ReferenceItem> getSupportVideos() {
        return supportVideos;
    }

    public List<ReferenceItem> getAccessoryProducts() {
        return accessoryProducts;
    }

    public List<ReferenceItem> getCordlessBatteryProducts() {
        return cordlessBatteryProducts;
    }

    public List<ReferenceItem> getCordlessChargerProducts() {
        return cordlessChargerProducts;
    }

    public List<ReferenceItem> getConsumableProducts() {
        return consumableProducts;
    }

    public List<ReferenceItem> getCordlessCrossSellingProducts() {
        return cordlessCrossSellingProducts;
    }

    public List<ReferenceItem> getInsertProducts() {
        return insertProducts;
    }

    public List<ReferenceItem> getServiceProducts() {
        return serviceProducts;
    }

    public List<ReferenceItem> getSoftwareProducts() {
        return softwareProducts;
    }

    public List<ReferenceItem> getRelatedToolProducts() {
        return relatedToolProducts;
    }

    /** The still-life images; the asset the product's picture is loaded from is picked among them. */
    public List<ReferenceItem> getParentReferences() {
        return stillLifeImages;
    }

    /** The application videos; every one is taken. */
    public List<ReferenceItem> getHeaderReferences() {
        return applicationVideos;
    }

    /** The support videos, taken only where their count is positive. */
    public List<ReferenceItem> getCountReferences() {
        return supportVideos;
    }

    /**
     * getRelatedReferences1 to 9 follow the declaration order of the nine REF_PROD_ lists:
     * accessory, cordless battery, cordless charger, consumable, cordless cross-selling, insert,
     * service, software and related tool. Reordering them changes which kind each number returns.
     */
    public List<ReferenceItem> getRelatedReferences1() {
        return accessoryProducts;
    }

    public List<ReferenceItem> getRelatedReferences2() {
        return cordlessBatteryProducts;
    }

    public List<ReferenceItem> getRelatedReferences3() {
        return cordlessChargerProducts;
    }

    public List<ReferenceItem> getRelatedReferences4() {
        return consumableProducts;
    }

    public List<ReferenceItem> getRelatedReferences5() {
        return cordlessCrossSellingProducts;
    }

    public List<ReferenceItem> getRelatedReferences6() {
        return insertProducts;
    }

    public List<ReferenceItem> getRelatedReferences7() {
        return serviceProducts;
    }

    public List<ReferenceItem> getRelatedReferences8() {
        return softwareProducts;
    }

    public List<ReferenceItem> getRelatedReferences9() {
        return relatedToolProducts;
    }

    /**
     * getCodeReferences1 to 5 likewise follow the five document keys in order: REF_DOC_SAP,
     * REF_DOC_SAP_IBD, REF_DOC_SAP_PUB, REF_DOC_OTHER_LOCAL and REF_DOC_OTHER. The still-life
     * images are not among them.
     */
    public List<ReferenceItem> getCodeReferences1() {
        return sapDocuments;
    }

    public List<ReferenceItem> getCodeReferences2() {
        return sapIbdDocuments;
    }

    public List<ReferenceItem> getCodeReferences3() {
        return sapPublicDocuments;
    }

    public List<ReferenceItem> getCodeReferences4() {
        return otherLocalDocuments;
    }

    public List<ReferenceItem> getCodeReferences5() {
        return otherDocuments;
    }
}
