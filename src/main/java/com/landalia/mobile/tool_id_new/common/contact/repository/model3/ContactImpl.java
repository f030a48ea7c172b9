/*
 * Round-trips a Contact through a Parcel. CREATOR's reads must mirror writeToParcel's writes one
 * for one, since a Parcel holds no field names and any mismatch shifts every later field. The flag
 * travels as an int, the two page counts as ints and the sync time as a long.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete Contact the builder makes: AutoValue_Contact plus the Parcelable part. Fields are
 * written in constructor order; the optional strings go through writeValue so null survives.
 */
final class ContactImpl extends AutoValue_Contact {

    public static final Parcelable.Creator<ContactImpl> CREATOR = new Parcelable.Creator<ContactImpl>() {
        @Override
        public ContactImpl createFromParcel(Parcel in) {
            // Reads in the order they were written: three readString, four readValue, the flag,
            // current page, total pages, the sync time, then three readValue.
            return new ContactImpl(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt(),
                    in.readLong(),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()));
        }

        @Override
        public ContactImpl[] newArray(int size) {
            // Empty slots for reading Parcelable arrays; each element starts null.
            return new ContactImpl[size];
        }
    };

    ContactImpl(String firstName, String lastName, String contactId, String jobFunction, String mobileNumber,
            String phoneNumber, String emailAddress, Boolean isDesignatedQuotationReceiver, Integer currentPage,
            Integer totalPages, Long lastSyncTime, String title, String faxNumber, String gender) {
        super(firstName, lastName, contactId, jobFunction, mobileNumber, phoneNumber, emailAddress,
                isDesignatedQuotationReceiver, currentPage, totalPages, lastSyncTime, title, faxNumber, gender);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getFirstName());
        dest.writeString(getLastName());
        dest.writeString(getContactId());
        // readValue in CREATOR expects the type tag that writeValue adds, so these writes cannot
        // be swapped for writeString alone.
        dest.writeValue(getJobFunction());
        dest.writeValue(getMobileNumber());
        dest.writeValue(getPhoneNumber());
        dest.writeValue(getEmailAddress());
        // 1 means true and 0 means false; the reader counts only 1 as true.
        dest.writeInt(isDesignatedQuotationReceiver() ? 1 : 0);
        dest.writeInt(getCurrentPage());
        dest.writeInt(getTotalPages());
        dest.writeLong(getLastSyncTime());
        dest.writeValue(getTitle());
        dest.writeValue(getFaxNumber());
        dest.writeValue(getGender());
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields.
        return 0;
    }
}
