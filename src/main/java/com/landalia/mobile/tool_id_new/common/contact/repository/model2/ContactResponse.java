package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.a.a.a_2;
import com.google.a.a.c_2;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.Links;

import java.util.List;

/**
 * Single-contact response. toContact requires both basic attributes and process information; links
 * and the other data have no getters and are not read.
 */
public class ContactResponse {
    @a_2
    @c_2(a = "ccms_only_data")
    private List<Object> ccmsOnlyData = null;
    @a_2
    @c_2(a = "_links")
    private Links links;
    @a_2
    @c_2(a = "basic_attributes")
    private BasicAttributes basicAttributes;
    @a_2
    @c_2(a = "process_related_information")
    private ContactFlags processRelatedInformation;

    public BasicAttributes getBasicAttributes() {
        return basicAttributes;
    }

    public ContactFlags getProcessRelatedInformation() {
        return processRelatedInformation;
    }
}
