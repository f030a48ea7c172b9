/*
 * Implements PickupDelivery as a package-private final value class whose private constructor is
 * called only from its nested Builder. The Builder gathers fields in mutable slots, boxing the
 * package count and the purchase-order flag so build() can tell an unset value from 0 or false.
 * build() then hands every field to the constructor in one call. All eleven fields are final, and
 * equals and hashCode cover every one of them, so two values holding the same data match as map
 * keys or set members.
 */
package com.landalia.mobile.tool_id_new.common.pickup.model;

import java.util.Date;

/**
 * Pickup and Delivery Value
 */

final class PickupDeliveryValue extends PickupDelivery {

    private final String pickUpContactId;
    private final String pickUpAddressId;
    /**
     * Never null: setPickUpDate rejects null and build() rejects an unset date, which is why
     * equals and hashCode use it without a null check.
     */
    private final Date pickUpDate;
    private final int noOfPackages;
    private final String pickUpInstruction;
    private final String deliveryAddressId;
    private final String deliveryContactId;
    private final String deliveryInstruction;
    private final String billToAddressId;
    private final boolean poRequired;
    private final String poNumber;

    /**
     * Parameter order must match the build() call exactly. Several neighbouring parameters share
     * the String type, so swapped arguments would still compile.
     */
    private PickupDeliveryValue(String pickUpContactId,
    String pickUpAddressId,
    Date pickUpDate,
    int noOfPackages,
    String pickUpInstruction,
    String deliveryAddressId, String deliveryContactId,
    String deliveryInstruction,
    String billToAddressId, boolean poRequired, String poNumber) {
        this.pickUpContactId = pickUpContactId;
        this.pickUpAddressId = pickUpAddressId;
        this.pickUpDate = pickUpDate;
        this.noOfPackages = noOfPackages;
        this.pickUpInstruction = pickUpInstruction;
        this.deliveryAddressId = deliveryAddressId;
        this.deliveryContactId = deliveryContactId;
        this.deliveryInstruction = deliveryInstruction;
        this.billToAddressId = billToAddressId;
        this.poRequired = poRequired;
        this.poNumber = poNumber;
    }

    @Override
    public String getPickUpContactId() {
        return pickUpContactId;
    }

    @Override
    public String getPickUpAddressId() {
        return pickUpAddressId;
    }

    @Override
    public Date getPickUpDate() {
        return pickUpDate;
    }

    @Override
    public int getNoOfPackages() {
        return noOfPackages;
    }

    @Override
    public String getPickUpInstruction() {
        return pickUpInstruction;
    }

    @Override
    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    @Override
    public String getDeliveryContactId() {
        return deliveryContactId;
    }

    @Override
    public String getDeliveryInstruction() {
        return deliveryInstruction;
    }

    @Override
    public String getBillToAddressId() {
        return billToAddressId;
    }

    @Override
    public boolean isPoRequired() {
        return poRequired;
    }

    @Override
    public String getPoNumber() {
        return poNumber;
    }

    @Override
    public String toString() {
        // Every field, nulls included, is printed as name=value in declaration order.
        return "PickupDeliveryDTO{"
                + "pickUpContactId=" + pickUpContactId + ", "
                + "pickUpAddressId=" + pickUpAddressId + ", "
                + "pickUpDate=" + pickUpDate + ", "
                + "noOfPackages=" + noOfPackages + ", "
                + "pickUpInstruction=" + pickUpInstruction + ", "
                + "deliveryAddressId=" + deliveryAddressId + ", "
                + "deliveryContactId=" + deliveryContactId + ", "
                + "deliveryInstruction=" + deliveryInstruction + ", "
                + "billToAddressId=" + billToAddressId + ", "
                + "poRequired=" + poRequired + ", "
                + "poNumber=" + poNumber + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PickupDelivery, not only this class, and reads the other side through its
        // getters, so another implementation with the same data compares equal.
        if (o instanceof PickupDelivery) {
            PickupDelivery that = (PickupDelivery) o;
            // Nullable strings count as equal when both are null. pickUpDate needs no such guard
            // on this side, and a null date from the other side just makes Date.equals return
            // false.
            return (this.pickUpContactId == null ? that.getPickUpContactId() == null : this.pickUpContactId.equals(that.getPickUpContactId()))
                    && (this.pickUpAddressId == null ? that.getPickUpAddressId() == null : this.pickUpAddressId.equals(that.getPickUpAddressId()))
                    && this.pickUpDate.equals(that.getPickUpDate())
                    && this.noOfPackages == that.getNoOfPackages()
                    && (this.pickUpInstruction == null ? that.getPickUpInstruction() == null : this.pickUpInstruction.equals(that.getPickUpInstruction()))
                    && (this.deliveryAddressId == null ? that.getDeliveryAddressId() == null : this.deliveryAddressId.equals(that.getDeliveryAddressId()))
                    && (this.deliveryContactId == null ? that.getDeliveryContactId() == null : this.deliveryContactId.equals(that.getDeliveryContactId()))
                    && (this.deliveryInstruction == null ? that.getDeliveryInstruction() == null : this.deliveryInstruction.equals(that.getDeliveryInstruction()))
                    && (this.billToAddressId == null ? that.getBillToAddressId() == null : this.billToAddressId.equals(that.getBillToAddressId()))
                    && this.poRequired == that.isPoRequired()
                    && (this.poNumber == null ? that.getPoNumber() == null : this.poNumber.equals(that.getPoNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order by multiplying by 1000003 and XOR-ing in the
        // field's hash, with 0 for a null string. For example, the first step gives h = 1 *
        // 1000003 = 1000003; XOR with 0 for a null pickUpContactId leaves 1000003. Later products
        // overflow int silently, which only mixes the bits.
        int h = 1;
        h *= 1000003;
        h ^= (pickUpContactId == null) ? 0 : pickUpContactId.hashCode();
        h *= 1000003;
        h ^= (pickUpAddressId == null) ? 0 : pickUpAddressId.hashCode();
        h *= 1000003;
        h ^= pickUpDate.hashCode();
        h *= 1000003;
        // The count's own value serves as its hash, so 3 packages XOR 3 into h.
        h ^= noOfPackages;
        h *= 1000003;
        h ^= (pickUpInstruction == null) ? 0 : pickUpInstruction.hashCode();
        h *= 1000003;
        h ^= (deliveryAddressId == null) ? 0 : deliveryAddressId.hashCode();
        h *= 1000003;
        h ^= (deliveryContactId == null) ? 0 : deliveryContactId.hashCode();
        h *= 1000003;
        h ^= (deliveryInstruction == null) ? 0 : deliveryInstruction.hashCode();
        h *= 1000003;
        h ^= (billToAddressId == null) ? 0 : billToAddressId.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, matching what a
        // boxed Boolean would contribute.
        h ^= poRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= (poNumber == null) ? 0 : poNumber.hashCode();
        return h;
    }

    /**
     * Field types mirror the value's, except noOfPackages and poRequired are boxed. Here null
     * means never set, which build() reports as missing.
     */
    static final class Builder extends PickupDelivery.Builder {
        private String pickUpContactId;
        private String pickUpAddressId;
        private Date pickUpDate;
        private Integer noOfPackages;
        private String pickUpInstruction;
        private String deliveryAddressId;
        private String deliveryContactId;
        private String deliveryInstruction;
        private String billToAddressId;
        private Boolean poRequired;
        private String poNumber;
        Builder() {
        }
        @Override
        public PickupDelivery.Builder setPickUpContactId(String pickUpContactId) {
            this.pickUpContactId = pickUpContactId;
            return this;
        }
        @Override
        public PickupDelivery.Builder setPickUpAddressId(String pickUpAddressId) {
            this.pickUpAddressId = pickUpAddressId;
            return this;
        }
        @Override
        public PickupDelivery.Builder setPickUpDate(Date pickUpDate) {
            // Rejects null at once with NullPointerException, before build() would see it.
            if (pickUpDate == null) {
                throw new NullPointerException("Null pickUpDate");
            }
            this.pickUpDate = pickUpDate;
            return this;
        }
        @Override
        public PickupDelivery.Builder setNoOfPackages(int noOfPackages) {
            // Autoboxed, so after any call, even with 0, the count counts as set.
            this.noOfPackages = noOfPackages;
            return this;
        }
        @Override
        public PickupDelivery.Builder setPickUpInstruction(String pickUpInstruction) {
            this.pickUpInstruction = pickUpInstruction;
            return this;
        }
        @Override
        public PickupDelivery.Builder setDeliveryAddressId(String deliveryAddressId) {
            this.deliveryAddressId = deliveryAddressId;
            return this;
        }
        @Override
        public PickupDelivery.Builder setDeliveryContactId(String deliveryContactId) {
            this.deliveryContactId = deliveryContactId;
            return this;
        }
        @Override
        public PickupDelivery.Builder setDeliveryInstruction(String deliveryInstruction) {
            this.deliveryInstruction = deliveryInstruction;
            return this;
        }
        @Override
        public PickupDelivery.Builder setBillToAddressId(String billToAddressId) {
            this.billToAddressId = billToAddressId;
            return this;
        }
        @Override
        public PickupDelivery.Builder setPoRequired(boolean poRequired) {
            this.poRequired = poRequired;
            return this;
        }
        @Override
        public PickupDelivery.Builder setPoNumber(String poNumber) {
            this.poNumber = poNumber;
            return this;
        }
        @Override
        public PickupDelivery build() {
            // Names of unset required properties are appended, each with a leading space. With no
            // date and no flag set, for example, the message becomes "Missing required properties:
            // pickUpDate poRequired".
            String missing = "";
            if (this.pickUpDate == null) {
                missing += " pickUpDate";
            }
            if (this.noOfPackages == null) {
                missing += " noOfPackages";
            }
            if (this.poRequired == null) {
                missing += " poRequired";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // noOfPackages and poRequired unbox here without error because the checks above have
            // ruled out null. Optional fields left unset pass through as null.
            return new PickupDeliveryValue(
                    this.pickUpContactId,
                    this.pickUpAddressId,
                    this.pickUpDate,
                    this.noOfPackages,
                    this.pickUpInstruction,
                    this.deliveryAddressId,
                    this.deliveryContactId,
                    this.deliveryInstruction,
                    this.billToAddressId,
                    this.poRequired,
                    this.poNumber);
        }
    }

}
