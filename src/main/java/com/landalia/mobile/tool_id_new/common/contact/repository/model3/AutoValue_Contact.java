/*
 * Holds the fourteen contact values in final fields and implements Contact's getters, value-based
 * equality, hashing and text form over them. The nested Builder gathers values through chained
 * setters. build() checks that every required value was set, then passes all of them to a new
 * ContactImpl. First name, last name and contact id are refused as null in both their setters and
 * the constructor. Every other string may stay null. The class is abstract, so instances only come
 * from subclasses.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model3;

import java.util.Objects;

/**
 * Immutable base implementation of {@link Contact}.
 */
abstract class AutoValue_Contact extends Contact {
    /**
     * firstName, lastName and contactId are never null here, so equals and hashCode call methods
     * on them without a null check.
     */
    private final String firstName;
    private final String lastName;
    private final String contactId;
    /**
     * The remaining strings are optional and may hold null; equals treats two nulls as equal and
     * hashCode counts a null as 0.
     */
    private final String jobFunction;
    private final String mobileNumber;
    private final String phoneNumber;
    private final String emailAddress;
    /**
     * Stored without the "is" prefix, although the getter, the toString label and the builder's
     * error message all use it.
     */
    private final boolean designatedQuotationReceiver;
    private final int currentPage;
    private final int totalPages;
    /**
     * Milliseconds per the Contact getter doc; hashCode folds its two 32-bit halves together.
     */
    private final long lastSyncTime;
    private final String title;
    private final String faxNumber;
    private final String gender;

    /**
     * Arguments are positional and many adjacent ones are Strings, so swapping two would compile
     * and quietly store values in the wrong fields; keep the order in step with build().
     */
    AutoValue_Contact(
            String firstName,
            String lastName,
            String contactId,
            String jobFunction,
            String mobileNumber,
            String phoneNumber,
            String emailAddress,
            boolean isDesignatedQuotationReceiver,
            int currentPage,
            int totalPages,
            long lastSyncTime, String title, String faxNumber, String gender) {
        // Only the first three strings are checked; a null throws NullPointerException naming the
        // field before any later field is assigned.
        if (firstName == null) {
            throw new NullPointerException("Null firstName");
        }
        this.firstName = firstName;
        if (lastName == null) {
            throw new NullPointerException("Null lastName");
        }
        this.lastName = lastName;
        if (contactId == null) {
            throw new NullPointerException("Null contactId");
        }
        this.contactId = contactId;
        this.jobFunction = jobFunction;
        this.mobileNumber = mobileNumber;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.designatedQuotationReceiver = isDesignatedQuotationReceiver;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.lastSyncTime = lastSyncTime;
        this.title = title;
        this.faxNumber = faxNumber;
        this.gender = gender;
    }

    @Override public String getFirstName() {
        return firstName;
    }

    @Override public String getLastName() {
        return lastName;
    }

    @Override public String getContactId() {
        return contactId;
    }

    @Override public String getJobFunction() {
        return jobFunction;
    }

    @Override public String getMobileNumber() {
        return mobileNumber;
    }

    @Override public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override public String getEmailAddress() {
        return emailAddress;
    }

    @Override public boolean isDesignatedQuotationReceiver() {
        return designatedQuotationReceiver;
    }

    @Override public int getCurrentPage() {
        return currentPage;
    }

    @Override public int getTotalPages() {
        return totalPages;
    }

    @Override public long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override public String getTitle() {
        return title;
    }

    @Override public String getFaxNumber() {
        return faxNumber;
    }

    @Override public String getGender() {
        return gender;
    }

    @Override
    public String toString() {
        // Prints every field, with null optional strings shown as "null"; the receiver flag
        // appears under the label isDesignatedQuotationReceiver.
        return "Contact{"
                + "firstName=" + firstName
                + ", lastName=" + lastName
                + ", contactId=" + contactId
                + ", jobFunction=" + jobFunction
                + ", mobileNumber=" + mobileNumber
                + ", phoneNumber=" + phoneNumber
                + ", emailAddress=" + emailAddress
                + ", isDesignatedQuotationReceiver=" + designatedQuotationReceiver
                + ", currentPage=" + currentPage
                + ", totalPages=" + totalPages
                + ", lastSyncTime=" + lastSyncTime
        + ", title=" + title
        + ", faxNumber=" + faxNumber
        + ", gender=" + gender
        + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Contact through its getters, not only this class, so two Contact
        // implementations holding equal values are equal; the && chain stops at the first
        // mismatch.
        if (o instanceof Contact) {
            Contact that = (Contact) o;
            // If the other contact returns null for a required string, String.equals yields false
            // rather than throwing.
            return (this.firstName.equals(that.getFirstName()))
                    && (this.lastName.equals(that.getLastName()))
                    && (this.contactId.equals(that.getContactId()))
                    && ((this.jobFunction == null) ? (that.getJobFunction() == null) : this.jobFunction.equals(that.getJobFunction()))
                    && ((this.mobileNumber == null) ? (that.getMobileNumber() == null) : this.mobileNumber.equals(that.getMobileNumber()))
                    && ((this.phoneNumber == null) ? (that.getPhoneNumber() == null) : this.phoneNumber.equals(that.getPhoneNumber()))
                    && ((this.emailAddress == null) ? (that.getEmailAddress() == null) : this.emailAddress.equals(that.getEmailAddress()))
                    && (this.designatedQuotationReceiver == that.isDesignatedQuotationReceiver())
                    && (this.currentPage == that.getCurrentPage())
                    && (this.totalPages == that.getTotalPages())
                    && (this.lastSyncTime == that.getLastSyncTime())
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.faxNumber == null) ? (that.getFaxNumber() == null) : this.faxNumber.equals(that.getFaxNumber()))
                    && ((this.gender == null) ? (that.getGender() == null) : this.gender.equals(that.getGender()));
        }
        // Reached for null and for non-Contact objects, since instanceof is false for null.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the order equals checks them, multiplies by 1000003
        // (wrapping on overflow) and then XORs in the field's hash, so the field order changes the
        // result. Example: h = 1 * 1000003 = 1000003; with firstName "-" (String hash 45) it
        // becomes 1000003 ^ 45 = 1000046.
        int h = 1;
        h *= 1000003;
        h ^= firstName.hashCode();
        h *= 1000003;
        h ^= lastName.hashCode();
        h *= 1000003;
        h ^= contactId.hashCode();
        h *= 1000003;
        // A null optional string adds 0, which keeps contacts that equals treats as equal at the
        // same hash.
        h ^= (jobFunction == null) ? 0 : this.jobFunction.hashCode();
        h *= 1000003;
        h ^= (mobileNumber == null) ? 0 : this.mobileNumber.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
        h *= 1000003;
        h ^= (emailAddress == null) ? 0 : this.emailAddress.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= designatedQuotationReceiver ? 1231 : 1237;
        h *= 1000003;
        h ^= currentPage;
        h *= 1000003;
        h ^= totalPages;
        h *= 1000003;
        // Folds the high 32 bits into the low ones, as Long.hashCode does, and the compound ^=
        // keeps only the low 32 bits. Example: 0x100000002 gives 0x1 ^ 0x100000002 = 0x100000003,
        // of which 3 is kept.
        h ^= (lastSyncTime >>> 32) ^ lastSyncTime;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (faxNumber == null) ? 0 : this.faxNumber.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : this.gender.hashCode();
        return h;
    }

    /**
     * Mutable collector. Each setter returns this same builder so calls chain, and setting a value
     * twice keeps the last one.
     */
    static final class Builder extends Contact.Builder {
        private String firstName;
        private String lastName;
        private String contactId;
        private String jobFunction;
        private String mobileNumber;
        private String phoneNumber;
        private String emailAddress;
        /**
         * Primitive properties are held boxed so null can mean not yet set, which build() checks.
         * There are no defaults, so even false or 0 must be set explicitly.
         */
        private Boolean designatedQuotationReceiver;
        private Integer currentPage;
        private Integer totalPages;
        private Long lastSyncTime;
        private String title;
        private String faxNumber;
        private String gender;

        @Override
        public Contact.Builder setFirstName(String firstName) {
            // Required strings fail fast here with NullPointerException instead of waiting for
            // build().
            if (firstName == null) {
                throw new NullPointerException("Null firstName");
            }
            this.firstName = firstName;
            return this;
        }

        @Override
        public Contact.Builder setLastName(String lastName) {
            if (lastName == null) {
                throw new NullPointerException("Null lastName");
            }
            this.lastName = lastName;
            return this;
        }

        @Override
        public Contact.Builder setContactId(String contactId) {
            if (contactId == null) {
                throw new NullPointerException("Null contactId");
            }
            this.contactId = contactId;
            return this;
        }

        @Override
        public Contact.Builder setJobFunction(String jobFunction) {
            // Optional: null is accepted and passed through to the built contact.
            this.jobFunction = jobFunction;
            return this;
        }

        @Override
        public Contact.Builder setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        @Override
        public Contact.Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @Override
        public Contact.Builder setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        @Override
        public Contact.Builder setDesignatedQuotationReceiver(boolean isDesignatedQuotationReceiver) {
            // Autoboxing into the Boolean field is what marks the flag as set, even when the value
            // is false.
            this.designatedQuotationReceiver = isDesignatedQuotationReceiver;
            return this;
        }

        @Override
        public Contact.Builder setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        @Override
        public Contact.Builder setTotalPages(int totalPages) {
            this.totalPages = totalPages;
            return this;
        }

        @Override
        public Contact.Builder setLastSyncTime(long lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
            return this;
        }

        @Override
        public Contact.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Contact.Builder setFaxNumber(String faxNumber) {
            this.faxNumber = faxNumber;
            return this;
        }

        @Override
        public Contact.Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public Contact build() {
            // Gathers the name of every unset required value instead of stopping at the first, so
            // one exception lists all of them. Example: a builder with only the names and id set
            // fails with "Missing required properties: isDesignatedQuotationReceiver currentPage
            // totalPages lastSyncTime".
            String missing = "";
            // The three required strings can only be null here if their setters were never called,
            // since those setters refuse null.
            if (this.firstName == null) {
                missing += " firstName";
            }
            if (this.lastName == null) {
                missing += " lastName";
            }
            if (this.contactId == null) {
                missing += " contactId";
            }
            if (this.designatedQuotationReceiver == null) {
                missing += " isDesignatedQuotationReceiver";
            }
            if (this.currentPage == null) {
                missing += " currentPage";
            }
            if (this.totalPages == null) {
                missing += " totalPages";
            }
            if (this.lastSyncTime == null) {
                missing += " lastSyncTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's order. The builder's fields are later reassigned,
            // not changed in place, so reusing the builder leaves contacts already built
            // unchanged.
            return new ContactImpl(
                    this.firstName,
                    this.lastName,
                    this.contactId,
                    this.jobFunction,
                    this.mobileNumber,
                    this.phoneNumber,
                    this.emailAddress,
                    this.designatedQuotationReceiver,
                    this.currentPage,
                    this.totalPages,
                    this.lastSyncTime,
                    this.title,
                    this.faxNumber,
                    this.gender);
        }
    }
}
