package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

import com.landalia.mobile.tool_id_new.common.data.address.model.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

/**
 * Holds the pickup, delivery and billing data for one service request as shown on the screen.
 * Setters store references as given, with no validation or copying.
 */
public class PickupDelivery{

    private Contact pickupAddress;
    private Address pickupContact;
    /**
     * An already formatted display string, not a parseable date.
     */
    private String pickupDate;
    /**
     * Stays 0 when the presenter's mapping fails before it is set.
     */
    private int numberOfPackages;
    private String pickupInstructions;
    private Address deliveryContact;
    private Contact deliveryAddress;
    private Address billingContact;
    private String deliveryInstructions;
    /**
     * Set from the tool detail's PO-required flag. False by default.
     */
    private boolean billingInfoRequired;
    private String poNumber;
    /**
     * Taken from the service request count when the object is built.
     */
    private int sequenceNumber;

    public Contact getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(Contact pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public Address getPickupContact() {
        return pickupContact;
    }

    public void setPickupContact(Address pickupContact) {
        this.pickupContact = pickupContact;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public int getNumberOfPackages() {
        return numberOfPackages;
    }

    public void setNumberOfPackages(int numberOfPackages) {
        this.numberOfPackages = numberOfPackages;
    }

    public String getPickupInstructions() {
        return pickupInstructions;
    }

    public void setPickupInstructions(String pickupInstructions) {
        this.pickupInstructions = pickupInstructions;
    }

    public Address getDeliveryContact() {
        return deliveryContact;
    }

    public void setDeliveryContact(Address deliveryContact) {
        this.deliveryContact = deliveryContact;
    }

    public Contact getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Contact deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Address getBillingContact() {
        return billingContact;
    }

    public void setBillingContact(Address billingContact) {
        this.billingContact = billingContact;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public boolean isBillingInfoRequired() {
        return billingInfoRequired;
    }

    public void setBillingInfoRequired(boolean billingInfoRequired) {
        this.billingInfoRequired = billingInfoRequired;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
