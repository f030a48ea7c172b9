/*
 * Gson model for a single contact returned by the service, read by ContactRepository.toContact
 * through its two getters.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.Links;

import java.util.List;

public class ContactResponse {
    /**
     * ccms_only_data and _links are parsed but have no getters, so nothing here reads them.
     */
    @Expose
    @SerializedName("ccms_only_data")
    private List<Object> ccmsOnlyData = null;
    @Expose
    @SerializedName("_links")
    private Links links;
    @Expose
    @SerializedName("basic_attributes")
    private BasicAttributes basicAttributes;
    @Expose
    @SerializedName("process_related_information")
    private ContactFlags processRelatedInformation;

    public BasicAttributes getBasicAttributes() {
        return basicAttributes;
    }

    public ContactFlags getProcessRelatedInformation() {
        return processRelatedInformation;
    }
}
