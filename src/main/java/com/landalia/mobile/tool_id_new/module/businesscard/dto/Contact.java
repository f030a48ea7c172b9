/*
 * Gson model of a contact's basic attributes as the contacts API sends them: ids, names, job
 * details, phone numbers, language and dates, all kept as raw values with no parsing.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact {

    /**
     * Boxed Integer, so it stays null when "contact_id" is missing, and unboxing it into an int
     * would then throw NullPointerException.
     */
    @SerializedName("contact_id")
    @Expose
    private Integer contactId;

    @SerializedName("origin_system_id")
    @Expose
    private String originSystemId;

    @SerializedName("origin_contact_id")
    @Expose
    private String originContactId;

    @SerializedName("department")
    @Expose
    private String department;

    /**
     * The Java field name differs from the JSON key "function"; Gson matches them through
     * SerializedName, not through the field name.
     */
    @SerializedName("function")
    @Expose
    private String jobFunction;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("academic_title")
    @Expose
    private String academicTitle;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email_address")
    @Expose
    private String emailAddress;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("contact_language")
    @Expose
    private String contactLanguage;

    /**
     * Both dates stay as the server's strings and are not parsed here, so any format conversion is
     * left to the caller.
     */
    @SerializedName("creation_date")
    @Expose
    private String creationDate;

    @SerializedName("last_changed_date")
    @Expose
    private String lastChangedDate;

    public String getDepartment() {
        return jobFunction;
    }

    public Integer getContactId() {
        return contactId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
