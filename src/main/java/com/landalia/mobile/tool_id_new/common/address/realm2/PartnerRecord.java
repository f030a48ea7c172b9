package com.landalia.mobile.tool_id_new.common.address.realm2;

import io.realm.RealmObject;

/**
 * Stored partner holding a customer number, a name and a contact name; the customer number is only
 * ever written.
 */
public class PartnerRecord extends RealmObject {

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

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
