/*
 * Holds the twelve core address fields in final fields, requires addressCustomerId, name and city
 * to be non-null, and gives value-based equals, hashCode and toString over them.
 * AddressValueBuilder gathers the fields and rejects nulls for those three strings when they are
 * set. When build is called, it reports every required field still unset, then creates a
 * ParcelableAddress and passes it through withExtras. Country, e-mail and address type have no
 * part in equals, hashCode or toString here.
 */
package com.landalia.mobile.tool_id_new.common.repository.address;

import java.util.Objects;

abstract class AddressValue extends Address {
    private final String addressCustomerId;
    private final String name;
    private final String street1;
    private final String street2;
    private final String street3;
    private final String street4;
    private final String city;
    private final String postalCode;
    private final String region;
    private final int totalPages;
    private final int currentPage;
    private final String phoneNumber;

    AddressValue(String addressCustomerId, String name, String street1, String street2, String street3, String street4,
            String city, String postalCode, String region, int totalPages, int currentPage, String phoneNumber) {
        // Repeats the builder's null checks for the three required strings; street lines, postal
        // code, region and phone number may be null.
        Objects.requireNonNull(addressCustomerId, "Null addressCustomerId");
        this.addressCustomerId = addressCustomerId;
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        this.street1 = street1;
        this.street2 = street2;
        this.street3 = street3;
        this.street4 = street4;
        Objects.requireNonNull(city, "Null city");
        this.city = city;
        this.postalCode = postalCode;
        this.region = region;
        this.totalPages = totalPages;
        this.currentPage = currentPage;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getAddressCustomerId() {
        return addressCustomerId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStreet1() {
        return street1;
    }

    @Override
    public String getStreet2() {
        return street2;
    }

    @Override
    public String getStreet3() {
        return street3;
    }

    @Override
    public String getStreet4() {
        return street4;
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
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        // Lists only the core fields; country, e-mail and address type do not appear.
        return "Address{addressCustomerId=" + addressCustomerId + ", name=" + name + ", street1=" + street1
                + ", street2=" + street2 + ", street3=" + street3 + ", street4=" + street4 + ", city=" + city
                + ", postalCode=" + postalCode + ", region=" + region + ", totalPages=" + totalPages
                + ", currentPage=" + currentPage + ", phoneNumber=" + phoneNumber + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Address is accepted and read through its getters, so this object can equal another
        // Address implementation with the same core values.
        if (o instanceof Address) {
            Address that = (Address) o;
            // Required strings are compared directly; nullable ones use a check where null equals
            // only null; page numbers are compared as ints.
            return addressCustomerId.equals(that.getAddressCustomerId())
                    && name.equals(that.getName())
                    && (street1 == null ? that.getStreet1() == null : street1.equals(that.getStreet1()))
                    && (street2 == null ? that.getStreet2() == null : street2.equals(that.getStreet2()))
                    && (street3 == null ? that.getStreet3() == null : street3.equals(that.getStreet3()))
                    && (street4 == null ? that.getStreet4() == null : street4.equals(that.getStreet4()))
                    && city.equals(that.getCity())
                    && (postalCode == null ? that.getPostalCode() == null : postalCode.equals(that.getPostalCode()))
                    && (region == null ? that.getRegion() == null : region.equals(that.getRegion()))
                    && totalPages == that.getTotalPages()
                    && currentPage == that.getCurrentPage()
                    && (phoneNumber == null ? that.getPhoneNumber() == null : phoneNumber.equals(that.getPhoneNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field, in the same order as equals, using 0 for a
        // null field; int overflow simply wraps. Example: after the first two steps hash is
        // 1000003 XOR addressCustomerId.hashCode(). The extras are left out here as in equals, so
        // equal addresses hash alike.
        int hash = 1;
        hash *= 1000003;
        hash ^= addressCustomerId.hashCode();
        hash *= 1000003;
        hash ^= name.hashCode();
        hash *= 1000003;
        hash ^= (street1 == null) ? 0 : street1.hashCode();
        hash *= 1000003;
        hash ^= (street2 == null) ? 0 : street2.hashCode();
        hash *= 1000003;
        hash ^= (street3 == null) ? 0 : street3.hashCode();
        hash *= 1000003;
        hash ^= (street4 == null) ? 0 : street4.hashCode();
        hash *= 1000003;
        hash ^= city.hashCode();
        hash *= 1000003;
        hash ^= (postalCode == null) ? 0 : postalCode.hashCode();
        hash *= 1000003;
        hash ^= (region == null) ? 0 : region.hashCode();
        hash *= 1000003;
        hash ^= totalPages;
        hash *= 1000003;
        hash ^= currentPage;
        hash *= 1000003;
        hash ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        return hash;
    }

    static final class AddressValueBuilder extends AddressBuilder {
        private String addressCustomerId;
        private String name;
        private String street1;
        private String street2;
        private String street3;
        private String street4;
        private String city;
        private String postalCode;
        private String region;
        /**
         * A boxed Integer, so build can tell an unset page count (null) from a count set to 0.
         */
        private Integer totalPages;
        private Integer currentPage;
        private String phoneNumber;

        @Override
        public AddressBuilder setAddressCustomerId(String addressCustomerId) {
            // Fails at once with NullPointerException when given null, before build is reached.
            Objects.requireNonNull(addressCustomerId, "Null addressCustomerId");
            this.addressCustomerId = addressCustomerId;
            return this;
        }

        @Override
        public AddressBuilder setName(String name) {
            Objects.requireNonNull(name, "Null name");
            this.name = name;
            return this;
        }

        @Override
        public AddressBuilder setStreet1(String street1) {
            // Optional: null is allowed and kept as is.
            this.street1 = street1;
            return this;
        }

        @Override
        public AddressBuilder setStreet2(String street2) {
            this.street2 = street2;
            return this;
        }

        @Override
        public AddressBuilder setStreet3(String street3) {
            this.street3 = street3;
            return this;
        }

        @Override
        public AddressBuilder setStreet4(String street4) {
            this.street4 = street4;
            return this;
        }

        @Override
        public AddressBuilder setCity(String city) {
            Objects.requireNonNull(city, "Null city");
            this.city = city;
            return this;
        }

        @Override
        public AddressBuilder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        @Override
        public AddressBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        @Override
        public AddressBuilder setTotalPages(int totalPages) {
            this.totalPages = totalPages;
            return this;
        }

        @Override
        public AddressBuilder setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        @Override
        public AddressBuilder setPhoneNumber(String phone) {
            this.phoneNumber = phone;
            return this;
        }

        @Override
        public Address build() {
            // Collects the names of all unset required properties, each with a leading space, so
            // one exception reports them all. Since the setters reject null, a required string is
            // null here only if its setter was never called. Example: a builder with only name and
            // city set throws "Missing required properties: addressCustomerId totalPages
            // currentPage".
            String missing = "";
            if (addressCustomerId == null) {
                missing = missing + " addressCustomerId";
            }
            if (name == null) {
                missing = missing + " name";
            }
            if (city == null) {
                missing = missing + " city";
            }
            if (totalPages == null) {
                missing = missing + " totalPages";
            }
            if (currentPage == null) {
                missing = missing + " currentPage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The page counts are unboxed only after the checks above have ensured neither is
            // null; the builder's extras are then copied onto the new address.
            return withExtras(new ParcelableAddress(addressCustomerId, name, street1, street2, street3, street4, city, postalCode,
                    region, totalPages, currentPage, phoneNumber));
        }
    }
}
