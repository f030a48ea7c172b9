/*
 * Holds the eleven properties in final fields and gives value semantics: equals compares against
 * any PickupDelivery through its getters, and hashCode mixes the same fields in the same order.
 * Only pickUpDate is checked for null at construction; every other reference may be null. The
 * nested BuilderImpl collects values in mutable fields. Its create() checks that the three
 * required ones are present, then constructs a PickupDeliveryParcel, so every built instance is
 * Parcelable.
 */
package com.landalia.mobile.tool_id_new.common.remote.sync.dto;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import java.util.Date;

abstract class PickupDeliveryValue extends PickupDelivery {
    private final Contact pickUpContact;
    private final Address pickUpAddress;
    /**
     * The only reference field guaranteed non-null, which is why equals and hashCode call methods
     * on it without a null check.
     */
    private final Date pickUpDate;
    private final int noOfPackages;
    private final String pickUpInstruction;
    private final Address deliveryAddress;
    private final Contact deliveryContact;
    private final String deliveryInstruction;
    private final Address billToAddress;
    private final boolean poRequired;
    private final String poNumber;

    /**
     * Stores every argument as passed. The Date reference is kept directly, so later changes to
     * that Date object show through getPickUpDate(), equals and hashCode. A null pickUpDate throws
     * NullPointerException before any field is assigned.
     */
    PickupDeliveryValue(Contact pickUpContact, Address pickUpAddress, Date pickUpDate, int noOfPackages, String pickUpInstruction, Address deliveryAddress, Contact deliveryContact, String deliveryInstruction, Address billToAddress, boolean poRequired, String poNumber) {
        this.pickUpContact = pickUpContact;
        this.pickUpAddress = pickUpAddress;
        if (pickUpDate == null) {
            throw new NullPointerException("Null pickUpDate");
        } else {
            this.pickUpDate = pickUpDate;
            this.noOfPackages = noOfPackages;
            this.pickUpInstruction = pickUpInstruction;
            this.deliveryAddress = deliveryAddress;
            this.deliveryContact = deliveryContact;
            this.deliveryInstruction = deliveryInstruction;
            this.billToAddress = billToAddress;
            this.poRequired = poRequired;
            this.poNumber = poNumber;
        }
    }

    @Override
    public Contact getPickUpContact() {
        return this.pickUpContact;
    }

    @Override
    public Address getPickUpAddress() {
        return this.pickUpAddress;
    }

    @Override
    public Date getPickUpDate() {
        return this.pickUpDate;
    }

    @Override
    public int getNoOfPackages() {
        return this.noOfPackages;
    }

    @Override
    public String getPickUpInstruction() {
        return this.pickUpInstruction;
    }

    @Override
    public Address getDeliveryAddress() {
        return this.deliveryAddress;
    }

    @Override
    public Contact getDeliveryContact() {
        return this.deliveryContact;
    }

    @Override
    public String getDeliveryInstruction() {
        return this.deliveryInstruction;
    }

    @Override
    public Address getBillToAddress() {
        return this.billToAddress;
    }

    @Override
    public boolean isPoRequired() {
        return this.poRequired;
    }

    @Override
    public String getPoNumber() {
        return this.poNumber;
    }

    /**
     * String concatenation turns null fields into the text "null", so this never throws on missing
     * optional values.
     */
    @Override
    public String toString() {
        return "PickupDeliveryModel{pickUpContact=" + this.pickUpContact + ", pickUpAddress=" + this.pickUpAddress + ", pickUpDate=" + this.pickUpDate + ", noOfPackages=" + this.noOfPackages + ", pickUpInstruction=" + this.pickUpInstruction + ", deliveryAddress=" + this.deliveryAddress + ", deliveryContact=" + this.deliveryContact + ", deliveryInstruction=" + this.deliveryInstruction + ", billToAddress=" + this.billToAddress + ", poRequired=" + this.poRequired + ", poNumber=" + this.poNumber + "}";
    }

    /**
     * Accepts any PickupDelivery, not only this class, and reads the other side through getters,
     * so another implementation with the same values compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PickupDelivery)) {
            return false;
        } else {
            PickupDelivery that = (PickupDelivery) o;
            // Each nullable field matches when both sides are null, or when this side's equals
            // accepts the other. The nesting means the first mismatch drops through to the final
            // return false.
            if (this.pickUpContact == null ? that.getPickUpContact() == null : this.pickUpContact.equals(that.getPickUpContact())) {
                if (this.pickUpAddress == null ? that.getPickUpAddress() == null : this.pickUpAddress.equals(that.getPickUpAddress())) {
                    // pickUpDate is compared directly because the constructor guarantees it is
                    // non-null. noOfPackages and poRequired are primitives compared with ==.
                    if (this.pickUpDate.equals(that.getPickUpDate()) && this.noOfPackages == that.getNoOfPackages() && (this.pickUpInstruction == null ? that.getPickUpInstruction() == null : this.pickUpInstruction.equals(that.getPickUpInstruction())) && (this.deliveryAddress == null ? that.getDeliveryAddress() == null : this.deliveryAddress.equals(that.getDeliveryAddress())) && (this.deliveryContact == null ? that.getDeliveryContact() == null : this.deliveryContact.equals(that.getDeliveryContact())) && (this.deliveryInstruction == null ? that.getDeliveryInstruction() == null : this.deliveryInstruction.equals(that.getDeliveryInstruction())) && (this.billToAddress == null ? that.getBillToAddress() == null : this.billToAddress.equals(that.getBillToAddress())) && this.poRequired == that.isPoRequired()) {
                        return this.poNumber == null ? that.getPoNumber() == null : this.poNumber.equals(that.getPoNumber());
                    }
                }
            }

            // Reached when any comparison before poNumber fails.
            return false;
        }
    }

    /**
     * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
     * field's hash. Int overflow wraps silently, which is harmless here. A null field contributes
     * 0, and the boolean contributes 1231 or 1237, the same values Boolean.hashCode uses. For
     * example, with pickUpContact null, h is 1 × 1000003 = 1000003 after the first step and stays
     * 1000003 after XOR 0. Because the fields match those in equals, equal instances of this class
     * share a hash code.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.pickUpContact == null ? 0 : this.pickUpContact.hashCode();
        h *= 1000003;
        h ^= this.pickUpAddress == null ? 0 : this.pickUpAddress.hashCode();
        h *= 1000003;
        h ^= this.pickUpDate.hashCode();
        h *= 1000003;
        h ^= this.noOfPackages;
        h *= 1000003;
        h ^= this.pickUpInstruction == null ? 0 : this.pickUpInstruction.hashCode();
        h *= 1000003;
        h ^= this.deliveryAddress == null ? 0 : this.deliveryAddress.hashCode();
        h *= 1000003;
        h ^= this.deliveryContact == null ? 0 : this.deliveryContact.hashCode();
        h *= 1000003;
        h ^= this.deliveryInstruction == null ? 0 : this.deliveryInstruction.hashCode();
        h *= 1000003;
        h ^= this.billToAddress == null ? 0 : this.billToAddress.hashCode();
        h *= 1000003;
        h ^= this.poRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= this.poNumber == null ? 0 : this.poNumber.hashCode();
        return h;
    }

    /**
     * Mutable and unsynchronized; it keeps its values after create(), so a second build returns
     * another instance with the same values.
     */
    static final class BuilderImpl extends Builder {
        private Contact pickUpContact;
        private Address pickUpAddress;
        private Date pickUpDate;
        /**
         * Boxed so that "never set" (null) can be told apart from an explicit 0. poRequired is
         * boxed for the same reason, to separate unset from false.
         */
        private Integer noOfPackages;
        private String pickUpInstruction;
        private Address deliveryAddress;
        private Contact deliveryContact;
        private String deliveryInstruction;
        private Address billToAddress;
        private Boolean poRequired;
        private String poNumber;

        BuilderImpl() {
        }

        @Override
        public Builder setPickUpContact(Contact pickUpContact) {
            this.pickUpContact = pickUpContact;
            return this;
        }

        @Override
        public Builder setPickUpAddress(Address pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
            return this;
        }

        @Override
        public Builder setPickUpDate(Date pickUpDate) {
            // A null date is rejected at the setter, so the error points at the call that caused
            // it rather than at build time.
            if (pickUpDate == null) {
                throw new NullPointerException("Null pickUpDate");
            } else {
                this.pickUpDate = pickUpDate;
                return this;
            }
        }

        @Override
        public Builder setNoOfPackages(int noOfPackages) {
            // Autoboxed into the Integer field, which marks the property as set even when the
            // value is 0.
            this.noOfPackages = noOfPackages;
            return this;
        }

        @Override
        public Builder setPickUpInstruction(String pickUpInstruction) {
            this.pickUpInstruction = pickUpInstruction;
            return this;
        }

        @Override
        public Builder setDeliveryAddress(Address deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
            return this;
        }

        @Override
        public Builder setDeliveryContact(Contact deliveryContact) {
            this.deliveryContact = deliveryContact;
            return this;
        }

        @Override
        public Builder setDeliveryInstruction(String deliveryInstruction) {
            this.deliveryInstruction = deliveryInstruction;
            return this;
        }

        @Override
        public Builder setBillToAddress(Address billToAddress) {
            this.billToAddress = billToAddress;
            return this;
        }

        @Override
        public Builder setPoRequired(boolean poRequired) {
            this.poRequired = poRequired;
            return this;
        }

        @Override
        public Builder setPoNumber(String poNumber) {
            this.poNumber = poNumber;
            return this;
        }

        /**
         * Appends a space and the name of each unset required property, so one exception lists all
         * of them. For example, if only pickUpDate was set, the message is "Missing required
         * properties: noOfPackages poRequired". Optional fields left unset simply stay null.
         */
        @Override
        PickupDelivery create() {
            String missing = "";
            if (this.pickUpDate == null) {
                missing = missing + " pickUpDate";
            }

            if (this.noOfPackages == null) {
                missing = missing + " noOfPackages";
            }

            if (this.poRequired == null) {
                missing = missing + " poRequired";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Unboxing noOfPackages and poRequired cannot throw here, because the checks above
                // ensured both are non-null.
                return new PickupDeliveryParcel(this.pickUpContact, this.pickUpAddress, this.pickUpDate, this.noOfPackages, this.pickUpInstruction, this.deliveryAddress, this.deliveryContact, this.deliveryInstruction, this.billToAddress, this.poRequired, this.poNumber);
            }
        }
    }
}
