/*
 * Models a postal address whose twelve core fields are read through abstract getters and set
 * through an abstract builder. builder() returns the AddressValue builder, which checks the
 * required fields and creates the concrete object. Three further fields, country, e-mail and
 * address type, live on this class and are copied from the builder by withExtras during build.
 * getStreetAddress and getFullText join the non-blank parts into display text, and empty()
 * together with isPlaceholder marks an address that stands for none.
 */
package com.landalia.mobile.tool_id_new.common.repository.address;

import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public abstract class Address implements Parcelable {

    /**
     * Sets every core field through the builder, so its checks apply: a null addressCustomerId,
     * name or city throws NullPointerException from the setter.
     */
    public static Address create(String addressCustomerId, String name, String street1, String street2, String street3, String street4, String city, String postalCode, String region, int totalPages, int currentPage, String phoneNumber) {
        return Address.builder()
                      .setAddressCustomerId(addressCustomerId)
                      .setName(name)
                      .setStreet1(street1)
                      .setStreet2(street2)
                      .setStreet3(street3)
                      .setStreet4(street4)
                      .setCity(city)
                      .setPostalCode(postalCode)
                      .setRegion(region)
                      .setTotalPages(totalPages)
                      .setCurrentPage(currentPage)
                      .setPhoneNumber(phoneNumber)
                      .build();
    }

    /**
     * Placeholder address with "-" in its required fields; see {@link #isPlaceholder()}.
     */
    public static Address empty() {
        // street2 to street4 stay unset (null) and both page counts are 0; isPlaceholder compares
        // against exactly these values, so any change here changes which addresses count as
        // placeholders.
        return Address.builder()
                      .setAddressCustomerId("-")
                      .setName("-")
                      .setStreet1("-")
                      .setCity("-")
                      .setPostalCode("-")
                      .setRegion("-")
                      .setTotalPages(0)
                      .setCurrentPage(0)
                      .setPhoneNumber("-")
                      .build();
    }

    public static AddressBuilder builder() {
        // Each call returns a new AddressValueBuilder, so builders are never shared between
        // callers.
        return new AddressValue.AddressValueBuilder();
    }

    public abstract String getAddressCustomerId();

    public abstract String getName();

    public abstract String getStreet1();

    public abstract String getStreet2();

    public abstract String getStreet3();

    public abstract String getStreet4();

    public abstract String getCity();

    public abstract String getPostalCode();

    public abstract String getRegion();

    public abstract int getTotalPages();

    public abstract int getCurrentPage();

    public abstract String getPhoneNumber();

    // Country, e-mail and address type (ship-to, bill-to) are carried beside the value fields:
    // they are set only through the builder and take no part in equals or the parcel.
    private String country;
    private String email;
    private String addressType;

    /** The street as one line; the same as {@link #getStreetAddress()}. */
    public String getStreet() {
        return getStreetAddress();
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getStreetAddress() {
        // Joins the street lines with single spaces and skips the ones StringUtils.isNotBlank
        // rejects; the final trim removes outer spaces. Example: street1 "12 Main St", street2
        // null and street3 "Unit 4 " give "12 Main St Unit 4".
        StringBuilder street = new StringBuilder();

        // The first part gets an empty separator, and appendPart adds a separator only once the
        // builder holds text, so a blank street1 leaves no leading space either.
        appendPart(street, this.getStreet1(), "");
        appendPart(street, this.getStreet2(), " ");
        appendPart(street, this.getStreet3(), " ");
        appendPart(street, this.getStreet4(), " ");

        return street.toString().trim();
    }

    public String getFullText() {
        // Puts name, street, city, region and postal code on separate lines and leaves out blank
        // ones, so no empty lines appear. Example: name "Depot", city "Oslo" and all else blank
        // give "Depot" and "Oslo" joined by one newline.
        StringBuilder fullText = new StringBuilder();

        appendPart(fullText, this.getName(), "");
        appendPart(fullText, this.getStreetAddress(), "\n");
        appendPart(fullText, this.getCity(), "\n");
        appendPart(fullText, this.getRegion(), "\n");
        appendPart(fullText, this.getPostalCode(), "\n");

        // Unlike getStreetAddress, the result is not trimmed, so spaces at the ends of a part
        // stay.
        return fullText.toString();
    }

    private void appendPart(StringBuilder builder, String part, String separator) {
        // A null builder, or a part that StringUtils.isNotBlank rejects, leaves the builder
        // untouched.
        if (builder != null && StringUtils.isNotBlank(part)) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
    }

    public boolean isPlaceholder() {
        // Builds a new empty() on each call and compares with equals; AddressValue.equals looks
        // only at the core fields, so country, e-mail and address type make no difference.
        return this.equals(Address.empty());
    }

    public static boolean isNullOrPlaceholder(Address address) {
        // Treats null the same as a placeholder.
        return address == null || address.isPlaceholder();
    }

    /**
     * The concrete builder implements the abstract setters for the core fields; the short-named
     * methods below only forward to them, and the extras are kept on this class until withExtras
     * copies them.
     */
    public static abstract class AddressBuilder {

        public abstract AddressBuilder setAddressCustomerId(String addressCustomerId);

        public abstract AddressBuilder setName(String name);

        public abstract AddressBuilder setStreet1(String street1);

        public abstract AddressBuilder setStreet2(String street2);

        public abstract AddressBuilder setStreet3(String street3);

        public abstract AddressBuilder setStreet4(String street4);

        public abstract AddressBuilder setCity(String city);

        public abstract AddressBuilder setPostalCode(String postalCode);

        public abstract AddressBuilder setRegion(String region);

        public abstract AddressBuilder setTotalPages(int totalPages);

        public abstract AddressBuilder setCurrentPage(int currentPage);

        public abstract AddressBuilder setPhoneNumber(String phone);

        public abstract Address build();

        /**
         * Held until build and stay null unless set; they reach the address only through
         * withExtras.
         */
        private String country;
        private String email;
        private String addressType;

        /** The whole street goes in as the first street line. */
        public AddressBuilder street(String street) {
            return setStreet1(street);
        }

        public AddressBuilder postalCode(String postalCode) {
            return setPostalCode(postalCode);
        }

        public AddressBuilder city(String city) {
            return setCity(city);
        }

        public AddressBuilder region(String region) {
            return setRegion(region);
        }

        public AddressBuilder currentPage(int currentPage) {
            return setCurrentPage(currentPage);
        }

        public AddressBuilder totalPages(int totalPages) {
            return setTotalPages(totalPages);
        }

        public AddressBuilder phoneNumber(String phoneNumber) {
            return setPhoneNumber(phoneNumber);
        }

        public AddressBuilder country(String country) {
            // Stored on this base builder rather than in the subclass, so the concrete setters
            // never see it.
            this.country = country;
            return this;
        }

        public AddressBuilder email(String email) {
            this.email = email;
            return this;
        }

        public AddressBuilder addressType(String addressType) {
            this.addressType = addressType;
            return this;
        }

        /** Hands the country, e-mail and address type given to this builder to the built address. */
        protected Address withExtras(Address address) {
            // Writes into the private fields of the address passed in, which this nested class can
            // reach; it changes and returns that same object.
            address.country = country;
            address.email = email;
            address.addressType = addressType;
            return address;
        }
    }
}
