/*
 * Keeps a flat Realm record of a customer's license and contact details, ranging from ids and
 * names to address, phone numbers and access token. Setters fill the 18 fields one at a time.
 * There are no getters, so the stored values are read back only through toCustomer, which copies
 * every one of them into a CustomerBase.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.source.realm;

import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.realm.RealmObject;

public class CustomerRealm extends RealmObject {

    private String customerId;
    private String contactId;
    private String firstName;
    private String lastName;
    private String customerName;
    private String cloudId;
    private String customerOriginId;
    private String logonId;
    private String mobileNumber;
    private String phoneNumber;
    private String jobFunction;
    private String street;
    private String city;
    private String postalCode;
    private String region;
    private String secondaryName;
    private String contactOriginId;
    private String accessToken;

    /**
     * Realm requires a public no-argument constructor to instantiate the class when reading
     * records.
     */
    public CustomerRealm() {
    }

    /**
     * Each setter only assigns its field: nothing is validated or trimmed, so null and empty
     * strings are stored exactly as given.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setContactOriginId(String contactOriginId) {
        this.contactOriginId = contactOriginId;
    }

    public void setSecondaryName(String secondaryName) {
        this.secondaryName = secondaryName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setJobFunction(String jobFunction) {
        this.jobFunction = jobFunction;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCustomerOriginId(String customerOriginId) {
        this.customerOriginId = customerOriginId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }

    /**
     * Builds a fresh CustomerBase from the current field values on each call. Fields that were
     * never set are passed to the builder as null. Changes made later to the returned model do not
     * reach this record.
     */
    public CustomerBase toCustomer() {
        return CustomerBase.builder()
                .setCustomerId(customerId)
                .setContactId(contactId)
                .setCustomerOriginId(customerOriginId)
                .setLastName(lastName)
                .setFirstName(firstName)
                .setLogonId(logonId)
                .setMobileNumber(mobileNumber)
                .setCustomerName(customerName)
                .setCloudId(cloudId)
                .setFirstName(firstName)
                .setPhoneNumber(phoneNumber)
                .setJobFunction(jobFunction)
                .setStreet(street)
                .setCity(city)
                .setPostalCode(postalCode)
                .setRegion(region)
                .setContactOriginId(contactOriginId)
                .setSecondaryName(secondaryName)
                .setAccessToken(accessToken)
                .build();
    }

}
