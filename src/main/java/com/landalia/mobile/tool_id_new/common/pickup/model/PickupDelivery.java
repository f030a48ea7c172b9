/*
 * Defines the immutable read model of one pickup and its delivery, carrying ids for contacts and
 * addresses rather than nested objects. Instances come from builder(), whose concrete Builder is
 * PickupDeliveryValue.Builder. Its build() throws IllegalStateException when pickUpDate,
 * noOfPackages or poRequired was never set; the string fields may stay null.
 */
package com.landalia.mobile.tool_id_new.common.pickup.model;

import java.util.Date;

/**
 * Pickup and Delivery
 */

public abstract class PickupDelivery {

    public abstract String getPickUpContactId();

    public abstract String getPickUpAddressId();

    public abstract Date getPickUpDate();

    public abstract int getNoOfPackages();

    public abstract String getPickUpInstruction();

    public abstract String getDeliveryAddressId();

    public abstract String getDeliveryContactId();

    public abstract String getDeliveryInstruction();

    public abstract String getBillToAddressId();

    public abstract boolean isPoRequired();

    public abstract String getPoNumber();

    public static Builder builder() {
        // Each call returns a new builder, so setters on one builder never affect a value built
        // from another.
        return new PickupDeliveryValue.Builder();
    }

    public static abstract class Builder {

        public abstract Builder setPickUpContactId(String pickUpContactId);

        public abstract Builder setPickUpAddressId(String pickUpAddressId);

        public abstract Builder setPickUpDate(Date pickUpDate);

        public abstract Builder setNoOfPackages(int noOfPackages);

        public abstract Builder setPickUpInstruction(String pickUpInstruction);

        public abstract Builder setDeliveryAddressId(String deliveryAddressId);

        public abstract Builder setDeliveryContactId(String deliveryContactId);

        public abstract Builder setDeliveryInstruction(String deliveryInstruction);

        public abstract Builder setBillToAddressId(String billToAddressId);

        public abstract Builder setPoRequired(boolean poRequired);

        public abstract Builder setPoNumber(String poNumber);

        public abstract PickupDelivery build();
    }
}
