/*
 * Gson request body wrapping one BasicAttributes under basic_attributes; fromContact builds it
 * from a Contact for ContactRepository.addContact.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

/**
 * Request model wrapping the basic attributes of a contact.
 */

public class ContactEnvelope {

    @Expose
    @SerializedName("basic_attributes")
    private BasicAttributes basicAttributes;

    public void setBasicAttributes(BasicAttributes basicAttributes) {
        this.basicAttributes = basicAttributes;
    }

    /**
     * Copies names, email, phone, mobile, fax, job function, gender and title from contact. The
     * first two characters of countryCode become contact_language and userId is stored as country,
     * so countryCode must be non-null with at least two characters or substring throws.
     */
    public static ContactEnvelope fromContact(Contact contact, String countryCode, String userId){

        ContactEnvelope envelope = new ContactEnvelope();
        BasicAttributes attributes = new BasicAttributes();

        attributes.setContactLanguage(countryCode.substring(0, 2));
        attributes.setCountry(userId);
        attributes.setEmailAddress(contact.getEmailAddress());
        attributes.setFaxNumber(contact.getFaxNumber());
        attributes.setFirstName(contact.getFirstName());
        attributes.setLastName(contact.getLastName());
        attributes.setFunction(contact.getJobFunction());
        attributes.setGender(contact.getGender());
        attributes.setMobileNumber(contact.getMobileNumber());
        attributes.setOriginSystemId("");
        attributes.setPhoneNumber(contact.getPhoneNumber());
        attributes.setTitle(contact.getTitle());

        envelope.setBasicAttributes(attributes);

        return envelope;
    }
}
