/*
 * Round-trips an Address through a Parcel. CREATOR's reads mirror writeToParcel's writes one for
 * one, since the Parcel keeps no field names and a mismatch shifts every later field. The two page
 * counters travel as ints.
 */
package com.landalia.mobile.tool_id_new.common.repository.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete Address the builder makes: AddressValue plus the Parcelable part. Fields are written
 * in constructor order; the optional strings go through writeValue so null survives the trip.
 */
final class ParcelableAddress extends AddressValue {

    public static final Parcelable.Creator<ParcelableAddress> CREATOR = new Parcelable.Creator<ParcelableAddress>() {
        @Override
        public ParcelableAddress createFromParcel(Parcel in) {
            // Reads id and name with readString, the four streets with readValue, city with
            // readString, and postal code and region with readValue. Then it reads totalPages,
            // currentPage and the phone number.
            return new ParcelableAddress(
                    in.readString(),
                    in.readString(),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    in.readString(),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    (String) in.readValue(String.class.getClassLoader()));
        }

        @Override
        public ParcelableAddress[] newArray(int size) {
            // Empty slots for reading Parcelable arrays.
            return new ParcelableAddress[size];
        }
    };

    /**
     * Passes the arguments straight to the superclass in the same order CREATOR supplies them.
     */
    ParcelableAddress(String addressCustomerId, String name, String street1, String street2, String street3,
            String street4, String city, String postalCode, String region, Integer totalPages, Integer currentPage,
            String phoneNumber) {
        super(addressCustomerId, name, street1, street2, street3, street4, city, postalCode, region, totalPages,
                currentPage, phoneNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAddressCustomerId());
        dest.writeString(getName());
        dest.writeValue(getStreet1());
        dest.writeValue(getStreet2());
        dest.writeValue(getStreet3());
        dest.writeValue(getStreet4());
        dest.writeString(getCity());
        dest.writeValue(getPostalCode());
        dest.writeValue(getRegion());
        // totalPages comes before currentPage here and in CREATOR, following the constructor;
        // ContactImpl orders its page fields the other way.
        dest.writeInt(getTotalPages());
        dest.writeInt(getCurrentPage());
        dest.writeValue(getPhoneNumber());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }
}
