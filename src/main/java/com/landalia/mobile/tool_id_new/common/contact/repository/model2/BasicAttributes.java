/*
 * Gson model for a contact's basic attributes, used both in the request body that ContactEnvelope
 * builds and in the ContactResponse parsed from the service. Each exposed field maps to one
 * snake_case JSON key. Setters exist for exactly the values ContactEnvelope.fromContact writes,
 * and getters for the values ContactRepository reads back. The remaining fields are read or
 * written only by Gson.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicAttributes {

    /**
     * Boxed Integer, so a response without contact_id leaves it null; it has a getter but no
     * setter, so only Gson sets it.
     */
    @Expose
    @SerializedName("contact_id")
    private Integer contactId;
    /**
     * academic_title, origin_contact_ID, creation_date and last_changed_date have no accessor, so
     * only Gson reads or writes them.
     */
    @Expose
    @SerializedName("academic_title")
    private String academicTitle;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("origin_contact_ID")
    private String originContactId;
    @Expose
    @SerializedName("creation_date")
    private String creationDate;
    @Expose
    @SerializedName("contact_language")
    private String contactLanguage;
    @Expose
    @SerializedName("origin_system_id")
    private String originSystemId;
    @Expose
    @SerializedName("last_changed_date")
    private String lastChangedDate;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email_address")
    private String emailAddress;
    /**
     * Holds the job function: fromContact copies Contact.getJobFunction into it and toContact
     * copies it back.
     */
    @Expose
    @SerializedName("function")
    private String function;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("fax_number")
    private String faxNumber;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * contact_language and country are set only by fromContact and have no getter.
     */
    public void setContactLanguage(String contactLanguage) {
        this.contactLanguage = contactLanguage;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOriginSystemId(String originSystemId) {
        this.originSystemId = originSystemId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read by toContact, which turns it into the contact id text with String.valueOf.
     */
    public Integer getContactId() {
        return contactId;
    }
}
