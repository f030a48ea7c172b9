package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Contact attributes shared by the create request and the contact response. Academic title, origin
 * contact id, creation and change dates have no accessors in this class, so the repository neither
 * sets nor reads them.
 */
public class BasicAttributes {

    /**
     * Boxed, so a missing id stays null; String.valueOf in the repository then yields the text
     * "null" as the contact id.
     */
    @a_2
    @c_2(a = "contact_id")
    private Integer contactId;
    @a_2
    @c_2(a = "academic_title")
    private String academicTitle;
    @a_2
    @c_2(a = "country")
    private String country;
    @a_2
    @c_2(a = "origin_contact_ID")
    private String originContactId;
    @a_2
    @c_2(a = "creation_date")
    private String creationDate;
    @a_2
    @c_2(a = "contact_language")
    private String contactLanguage;
    @a_2
    @c_2(a = "origin_system_id")
    private String originSystemId;
    @a_2
    @c_2(a = "last_changed_date")
    private String lastChangedDate;
    @a_2
    @c_2(a = "last_name")
    private String lastName;
    @a_2
    @c_2(a = "email_address")
    private String emailAddress;
    @a_2
    @c_2(a = "function")
    private String function;
    @a_2
    @c_2(a = "first_name")
    private String firstName;
    @a_2
    @c_2(a = "fax_number")
    private String faxNumber;
    @a_2
    @c_2(a = "phone_number")
    private String phoneNumber;
    @a_2
    @c_2(a = "mobile_number")
    private String mobileNumber;
    @a_2
    @c_2(a = "gender")
    private String gender;
    @a_2
    @c_2(a = "title")
    private String title;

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

    /**
     * Read as the contact's job function in toContact and written from it in ContactEnvelope.
     */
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

    public Integer getContactId() {
        return contactId;
    }
}
