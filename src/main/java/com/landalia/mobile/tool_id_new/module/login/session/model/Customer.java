/*
 * Immutable customer and contact record, built through CustomerBuilder, which CustomerBase.builder
 * and CustomerBase.create hand out. The builder accepts null for every field except accessToken,
 * cloudId and logonId. Those three are guarded twice: their setters throw NullPointerException on
 * null, and build throws IllegalStateException when one was never set. equals and hashCode cover
 * all eighteen fields. They treat the three required ones as never null and use null-aware checks
 * for the rest.
 */
package com.landalia.mobile.tool_id_new.module.login.session.model;

import java.util.Objects;

final class Customer extends CustomerBase {
    /**
     * Required field; build guarantees it is non-null, as it does for cloudId and logonId.
     */
    private final String accessToken;
    /**
     * This and the fields below may be null, except cloudId and logonId, which the builder always
     * fills.
     */
    private final String customerId;
    private final String contactId;
    private final String firstName;
    private final String lastName;
    private final String customerName;
    private final String cloudId;
    private final String customerOriginId;
    private final String logonId;
    private final String mobileNumber;
    private final String phoneNumber;
    private final String jobFunction;
    private final String street;
    private final String city;
    private final String postalCode;
    private final String region;
    private final String secondaryName;
    private final String contactOriginId;

    /**
     * Private, so instances come only from CustomerBuilder.build. It copies arguments without
     * checks. Every parameter is a String, so its order must match the build call exactly; a
     * swapped pair would still compile.
     */
    private Customer(String accessToken, String customerId, String contactId, String firstName, String lastName,
                     String customerName, String cloudId, String customerOriginId, String logonId,
                     String mobileNumber, String phoneNumber, String jobFunction, String street, String city,
                     String postalCode, String region, String secondaryName, String contactOriginId) {
        this.accessToken = accessToken;
        this.customerId = customerId;
        this.contactId = contactId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.customerName = customerName;
        this.cloudId = cloudId;
        this.customerOriginId = customerOriginId;
        this.logonId = logonId;
        this.mobileNumber = mobileNumber;
        this.phoneNumber = phoneNumber;
        this.jobFunction = jobFunction;
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
        this.region = region;
        this.secondaryName = secondaryName;
        this.contactOriginId = contactOriginId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getCustomerName() {
        return customerName;
    }

    @Override
    public String getCloudId() {
        return cloudId;
    }

    @Override
    public String getCustomerOriginId() {
        return customerOriginId;
    }

    @Override
    public String getLogonId() {
        return logonId;
    }

    @Override
    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getJobFunction() {
        return jobFunction;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String getSecondaryName() {
        return secondaryName;
    }

    @Override
    public String getContactOriginId() {
        return contactOriginId;
    }

    /**
     * Lists all eighteen fields in declaration order and prints unset nullable fields as the word
     * null.
     */
    @Override
    public String toString() {
        return "Customer{accessToken=" + accessToken + ", customerId=" + customerId + ", contactId=" + contactId
                + ", firstName=" + firstName + ", lastName=" + lastName + ", customerName=" + customerName
                + ", cloudId=" + cloudId + ", customerOriginId=" + customerOriginId + ", logonId=" + logonId
                + ", mobileNumber=" + mobileNumber + ", phoneNumber=" + phoneNumber + ", jobFunction=" + jobFunction
                + ", street=" + street + ", city=" + city + ", postalCode=" + postalCode + ", region=" + region
                + ", secondaryName=" + secondaryName + ", contactOriginId=" + contactOriginId + "}";
    }

    /**
     * A null argument fails the instanceof test and yields false. Any CustomerBase subclass can
     * compare equal, because the other object's fields are read through its getters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CustomerBase) {
            CustomerBase that = (CustomerBase) o;
            // The && chain stops at the first mismatch. accessToken, cloudId and logonId use plain
            // equals because build never leaves them null. Every other field uses the null-aware
            // form: a street that is null on both sides matches, while null against "Main St" does
            // not.
            return accessToken.equals(that.getAccessToken())
                    && (customerId == null ? that.getCustomerId() == null : customerId.equals(that.getCustomerId()))
                    && (contactId == null ? that.getContactId() == null : contactId.equals(that.getContactId()))
                    && (firstName == null ? that.getFirstName() == null : firstName.equals(that.getFirstName()))
                    && (lastName == null ? that.getLastName() == null : lastName.equals(that.getLastName()))
                    && (customerName == null ? that.getCustomerName() == null
                    : customerName.equals(that.getCustomerName()))
                    && cloudId.equals(that.getCloudId())
                    && (customerOriginId == null ? that.getCustomerOriginId() == null
                    : customerOriginId.equals(that.getCustomerOriginId()))
                    && logonId.equals(that.getLogonId())
                    && (mobileNumber == null ? that.getMobileNumber() == null
                    : mobileNumber.equals(that.getMobileNumber()))
                    && (phoneNumber == null ? that.getPhoneNumber() == null
                    : phoneNumber.equals(that.getPhoneNumber()))
                    && (jobFunction == null ? that.getJobFunction() == null
                    : jobFunction.equals(that.getJobFunction()))
                    && (street == null ? that.getStreet() == null : street.equals(that.getStreet()))
                    && (city == null ? that.getCity() == null : city.equals(that.getCity()))
                    && (postalCode == null ? that.getPostalCode() == null : postalCode.equals(that.getPostalCode()))
                    && (region == null ? that.getRegion() == null : region.equals(that.getRegion()))
                    && (secondaryName == null ? that.getSecondaryName() == null
                    : secondaryName.equals(that.getSecondaryName()))
                    && (contactOriginId == null ? that.getContactOriginId() == null
                    : contactOriginId.equals(that.getContactOriginId()));
        }
        // Reached for null and for any object that is not a CustomerBase.
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals. It starts from the token's hash XOR a
        // fixed constant, times 1000003. Each further field XORs in its hash (0 for null) and
        // multiplies by 1000003 in wrapping int arithmetic. The last field is XORed without a
        // final multiply. Two equal Customer instances get the same hash, since both methods read
        // the same fields.
        int h = (accessToken.hashCode() ^ 0xf4243) * 1000003;
        h = (h ^ (customerId == null ? 0 : customerId.hashCode())) * 1000003;
        h = (h ^ (contactId == null ? 0 : contactId.hashCode())) * 1000003;
        h = (h ^ (firstName == null ? 0 : firstName.hashCode())) * 1000003;
        h = (h ^ (lastName == null ? 0 : lastName.hashCode())) * 1000003;
        h = (h ^ (customerName == null ? 0 : customerName.hashCode())) * 1000003;
        // cloudId here, and logonId two lines below, skip the null check because build guarantees
        // both.
        h = (h ^ cloudId.hashCode()) * 1000003;
        h = (h ^ (customerOriginId == null ? 0 : customerOriginId.hashCode())) * 1000003;
        h = (h ^ logonId.hashCode()) * 1000003;
        h = (h ^ (mobileNumber == null ? 0 : mobileNumber.hashCode())) * 1000003;
        h = (h ^ (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 1000003;
        h = (h ^ (jobFunction == null ? 0 : jobFunction.hashCode())) * 1000003;
        h = (h ^ (street == null ? 0 : street.hashCode())) * 1000003;
        h = (h ^ (city == null ? 0 : city.hashCode())) * 1000003;
        h = (h ^ (postalCode == null ? 0 : postalCode.hashCode())) * 1000003;
        h = (h ^ (region == null ? 0 : region.hashCode())) * 1000003;
        h = (h ^ (secondaryName == null ? 0 : secondaryName.hashCode())) * 1000003;
        return h ^ (contactOriginId == null ? 0 : contactOriginId.hashCode());
    }

    /**
     * Mutable collector for the eighteen values. Setters return this for chaining, and calling a
     * setter again overwrites the earlier value. build reads the values without clearing them, so
     * calling it twice yields two equal Customer objects.
     */
    static final class CustomerBuilder extends CustomerBase.Builder {
        private String accessToken;
        private String customerId;
        private String contactId;
        private String firstName;
        private String lastName;
        private String customerName;
        private String cloudId;
        private String customerOriginId;
        private String logonId;
        private String mobileNumber;
        private String phoneNumber;
        private String jobFunction;
        private String street;
        private String city;
        private String postalCode;
        private String region;
        private String secondaryName;
        private String contactOriginId;

        @Override
        public CustomerBase.Builder setAccessToken(String accessToken) {
            // Fails fast with NullPointerException, so a null token is reported where it is passed
            // in rather than later in build.
            Objects.requireNonNull(accessToken, "Null accessToken");
            this.accessToken = accessToken;
            return this;
        }

        @Override
        public CustomerBase.Builder setCustomerId(String customerId) {
            // Nullable setters like this one store null without complaint, which also clears a
            // value set earlier.
            this.customerId = customerId;
            return this;
        }

        @Override
        public CustomerBase.Builder setContactId(String contactId) {
            this.contactId = contactId;
            return this;
        }

        @Override
        public CustomerBase.Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Override
        public CustomerBase.Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Override
        public CustomerBase.Builder setCustomerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        @Override
        public CustomerBase.Builder setCloudId(String cloudId) {
            // Same fail-fast check as setAccessToken, since cloudId is one of the three required
            // properties.
            Objects.requireNonNull(cloudId, "Null cloudId");
            this.cloudId = cloudId;
            return this;
        }

        @Override
        public CustomerBase.Builder setCustomerOriginId(String customerOriginId) {
            this.customerOriginId = customerOriginId;
            return this;
        }

        @Override
        public CustomerBase.Builder setLogonId(String logonId) {
            // logonId is the third required property and gets the same immediate null check.
            Objects.requireNonNull(logonId, "Null logonId");
            this.logonId = logonId;
            return this;
        }

        @Override
        public CustomerBase.Builder setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        @Override
        public CustomerBase.Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @Override
        public CustomerBase.Builder setJobFunction(String jobFunction) {
            this.jobFunction = jobFunction;
            return this;
        }

        @Override
        public CustomerBase.Builder setStreet(String street) {
            this.street = street;
            return this;
        }

        @Override
        public CustomerBase.Builder setCity(String city) {
            this.city = city;
            return this;
        }

        @Override
        public CustomerBase.Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        @Override
        public CustomerBase.Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        @Override
        public CustomerBase.Builder setSecondaryName(String secondaryName) {
            this.secondaryName = secondaryName;
            return this;
        }

        @Override
        public CustomerBase.Builder setContactOriginId(String contactOriginId) {
            this.contactOriginId = contactOriginId;
            return this;
        }

        @Override
        public CustomerBase build() {
            // Builds the error text by appending a space and each missing name in field order. For
            // example, with only the token set, the message becomes "Missing required properties:
            // cloudId logonId".
            String missing = "";
            if (accessToken == null) {
                missing = missing + " accessToken";
            }
            if (cloudId == null) {
                missing = missing + " cloudId";
            }
            if (logonId == null) {
                missing = missing + " logonId";
            }
            // An empty string means all three required values are present. Anything else aborts
            // before a Customer is created.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the private constructor's parameter order one for one.
            return new Customer(accessToken, customerId, contactId, firstName, lastName, customerName, cloudId,
                    customerOriginId, logonId, mobileNumber, phoneNumber, jobFunction, street, city, postalCode,
                    region, secondaryName, contactOriginId);
        }
    }
}
