/*
 * Writes a PickupDelivery into an Android Parcel and rebuilds it from one. writeToParcel emits the
 * eleven fields in a fixed order, and the CREATOR's parse reads them back in exactly that order,
 * so the two must always change together. Each nullable String is preceded by an int flag. A 0 is
 * followed by the string, and a 1 means null with nothing after it. The boolean goes over as 1 or
 * 0.
 */
package com.landalia.mobile.tool_id_new.common.remote.sync.dto;

import android.os.Parcel;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import java.util.Date;

final class PickupDeliveryParcel extends PickupDeliveryValue {
    public static final Creator<PickupDeliveryParcel> CREATOR = new Creator<PickupDeliveryParcel>() {
        @Override
        public PickupDeliveryParcel createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public PickupDeliveryParcel[] newArray(int size) {
            return newArrayOf(size);
        }

        public PickupDeliveryParcel parse(Parcel parcel) {
            // Java evaluates arguments left to right, so each read consumes the parcel in the
            // order writeToParcel wrote it. A string flag of 0 pulls the next string, and any
            // other flag yields null without reading one. For example, a null poNumber written as
            // 1 comes back as null. PickupDelivery's class loader is used to resolve the nested
            // Contact and Address parcelables.
            return new PickupDeliveryParcel((Contact) parcel.readParcelable(PickupDelivery.class.getClassLoader()), (Address) parcel.readParcelable(PickupDelivery.class.getClassLoader()), (Date) parcel.readSerializable(), parcel.readInt(), parcel.readInt() == 0 ? parcel.readString() : null, (Address) parcel.readParcelable(PickupDelivery.class.getClassLoader()), (Contact) parcel.readParcelable(PickupDelivery.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null, (Address) parcel.readParcelable(PickupDelivery.class.getClassLoader()), parcel.readInt() == 1, parcel.readInt() == 0 ? parcel.readString() : null);
        }

        public PickupDeliveryParcel[] newArrayOf(int size) {
            return new PickupDeliveryParcel[size];
        }
    };

    PickupDeliveryParcel(Contact pickUpContact, Address pickUpAddress, Date pickUpDate, int noOfPackages, String pickUpInstruction, Address deliveryAddress, Contact deliveryContact, String deliveryInstruction, Address billToAddress, boolean poRequired, String poNumber) {
        super(pickUpContact, pickUpAddress, pickUpDate, noOfPackages, pickUpInstruction, deliveryAddress, deliveryContact, deliveryInstruction, billToAddress, poRequired, poNumber);
    }

    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.getPickUpContact(), flags);
        out.writeParcelable(this.getPickUpAddress(), flags);
        // The Date goes through Java serialization. It is never null here because the constructor
        // rejects null.
        out.writeSerializable(this.getPickUpDate());
        out.writeInt(this.getNoOfPackages());
        // The flag 1 marks null, and no string is written in that case, so parse must skip the
        // readString call when it sees a nonzero flag.
        if (this.getPickUpInstruction() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(this.getPickUpInstruction());
        }

        out.writeParcelable(this.getDeliveryAddress(), flags);
        out.writeParcelable(this.getDeliveryContact(), flags);
        if (this.getDeliveryInstruction() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(this.getDeliveryInstruction());
        }

        out.writeParcelable(this.getBillToAddress(), flags);
        // On the read side only an exact 1 becomes true.
        out.writeInt(this.isPoRequired() ? 1 : 0);
        if (this.getPoNumber() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(this.getPoNumber());
        }

    }
}
