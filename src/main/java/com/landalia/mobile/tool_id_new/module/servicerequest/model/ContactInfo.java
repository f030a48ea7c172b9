/*
 * Contact record with a contact id, name, phone and email that Gson writes as JSON under the
 * snake_case keys from @SerializedName. It has setters but no getters, so its values leave the
 * object only through serialisation, and a field never set stays null.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo {

    @Expose
    @SerializedName("ccms_contact_id")
    private String ccmsContactId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    public void setCcmsContactId(String ccmsContactId) {
        this.ccmsContactId = ccmsContactId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
