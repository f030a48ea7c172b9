/*
 * Defines an immutable pickup-and-delivery record with eleven properties, read through abstract
 * getters and made through a fluent Builder. builder() hands out PickupDeliveryValue.BuilderImpl,
 * and build() passes to the package-private create(), which checks the required values and returns
 * the concrete Parcelable subclass.
 */
package com.landalia.mobile.tool_id_new.common.remote.sync.dto;

import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import java.util.Date;

public abstract class PickupDelivery implements Parcelable {
    /**
     * Each call returns a new builder with nothing set. Calling build() on it fails until
     * pickUpDate, noOfPackages and poRequired have all been given.
     */
    public static Builder builder() {
        return new PickupDeliveryValue.BuilderImpl();
    }

    public abstract Contact getPickUpContact();

    public abstract Address getPickUpAddress();

    /**
     * Never null on a built instance, because both the value constructor and the builder setter
     * reject null.
     */
    public abstract Date getPickUpDate();

    public abstract int getNoOfPackages();

    public abstract String getPickUpInstruction();

    public abstract Address getDeliveryAddress();

    public abstract Contact getDeliveryContact();

    public abstract String getDeliveryInstruction();

    public abstract Address getBillToAddress();

    /**
     * When this is false, getPoNumber() can still return a value, because the two properties are
     * stored and checked independently.
     */
    public abstract boolean isPoRequired();

    public abstract String getPoNumber();

    public abstract static class Builder {
        public abstract Builder setPickUpContact(Contact pickUpContact);

        public abstract Builder setPickUpAddress(Address pickUpAddress);

        public abstract Builder setPickUpDate(Date pickUpDate);

        public abstract Builder setNoOfPackages(int noOfPackages);

        public abstract Builder setPickUpInstruction(String pickUpInstruction);

        public abstract Builder setDeliveryAddress(Address deliveryAddress);

        public abstract Builder setDeliveryContact(Contact deliveryContact);

        public abstract Builder setDeliveryInstruction(String deliveryInstruction);

        public abstract Builder setBillToAddress(Address billToAddress);

        public abstract Builder setPoRequired(boolean poRequired);

        public abstract Builder setPoNumber(String poNumber);

        abstract PickupDelivery create();

        /**
         * Validation lives in the implementation's create(), so build() throws
         * IllegalStateException when a required property was never set.
         */
        public PickupDelivery build() {
            return this.create();
        }
    }
}
