/*
 * Holds one pickup-and-delivery form as plain mutable state: where and when to collect, how many
 * packages, where to deliver, who to contact at each end, and billing details. The presenter in
 * this package fills every field from a sync record and passes the object to the view for display.
 * None of the setters validate, so until set the object fields stay null, the counts stay 0 and
 * billingInfoRequired stays false.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

public class PickupDelivery{

    private Address pickupAddress;
    private Contact pickupContact;
    /**
     * Text already formatted for display, not a parsed date; the presenter builds it with the
     * device's date format.
     */
    private String pickupDate;
    /**
     * No range check is applied, so 0 means either "not set" or a real zero, and negative values
     * are stored as given.
     */
    private int numberOfPackages;
    private String pickupInstructions;
    private Contact deliveryContact;
    private Address deliveryAddress;
    private Address billingAddress;
    private String deliveryInstructions;
    /**
     * Filled from the sync record's PO-required flag; it decides whether the PO number and billing
     * address are needed.
     */
    private boolean billingInfoRequired;
    private String poNumber;
    /**
     * Filled from the number of service requests already stored, not from anything in the sync
     * record.
     */
    private int sequenceNumber;

    public Address getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(Address pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public Contact getPickupContact() {
        return pickupContact;
    }

    public void setPickupContact(Contact pickupContact) {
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

    public Contact getDeliveryContact() {
        return deliveryContact;
    }

    public void setDeliveryContact(Contact deliveryContact) {
        this.deliveryContact = deliveryContact;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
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
