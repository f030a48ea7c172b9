package com.landalia.mobile.tool_id_new.common.address.realm2;

import io.realm.RealmObject;

/**
 * Stored partner holding a customer number, a name and a contact name; the customer number is only
 * ever written. customerId is the signed-in customer the record belongs to (AddressSelection looks
 * records up by it).
 */
public class PartnerRecord extends RealmObject {

    private String customerId;
    private String customerNumber;
    private String name;
    private String contactName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
