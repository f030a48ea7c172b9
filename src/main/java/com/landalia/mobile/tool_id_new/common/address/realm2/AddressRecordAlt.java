/*
 * Repeats AddressRecord field for field, with the same setters and the same two Address
 * conversions, but as its own RealmObject subclass. Realm therefore keeps these rows in a schema
 * class of their own, apart from AddressRecord rows. A row is filled through the setters and read
 * out through toAddressModel or toAddress, which build a new Address from twelve stored values.
 * The other stored fields, such as queueId, status and timestamp, stay in the row only.
 */
package com.landalia.mobile.tool_id_new.common.address.realm2;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;

import io.realm.RealmObject;

public class AddressRecordAlt extends RealmObject {

    /**
     * These fields are persisted, but both conversions leave them out, apart from name, street,
     * city, postalCode, country and email.
     */
    private String addressId;
    private String customerId;
    private String name;
    private String street;
    private String city;
    private String postalCode;
    /**
     * status and position start at 0 on a new row, because int fields default to zero.
     */
    private int status;
    private int position;
    private String country;
    /**
     * state is not region: only region is handed to the Address builder.
     */
    private String state;
    /**
     * phone is not phoneNumber: writing phone leaves the converted Address's phone number
     * unchanged.
     */
    private String phone;
    private String email;
    private String queueId;
    /**
     * timestamp is written through setTimestamp only, and no accessor here reads it.
     */
    private long timestamp;

    /**
     * Sets addressId only; the primary key addressCustomerId is untouched, so this call cannot
     * change which row this is.
     */
    public void setAddressId(String administrationId) {
        this.addressId = administrationId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    /**
     * Builds a new Address from the record's fields, so the result is not managed by Realm. Both
     * record classes must be kept in step when this method changes.
     */
    public Address toAddressModel() {
        // The id comes from addressCustomerId, so a row whose key was never set gives the builder
        // a null id.
        return Address.builder()
                .setAddressCustomerId(addressCustomerId)
                .setCity(getCity())
                .setName(getName())
                .setPostalCode(getPostalCode())
                .setRegion(region)
                .setStreet1(getStreet())
                .country(getCountry())
                .email(getEmail())
                .addressType(addressType)
                .setCurrentPage(currentPage)
                .setTotalPages(totalPages)
                .setPhoneNumber(phoneNumber)
                .build();
    }

    // The fields below are the ones the address cache queries and writes by name: the address's
    // own id is the primary key, customerId is the signed-in customer the row belongs to.
    @io.realm.annotations.PrimaryKey
    private String addressCustomerId;
    /**
     * region is the value the conversions report, and it is independent of state.
     */
    private String region;
    /**
     * Both page counters read 0 until set, so a fresh row converts to page 0 of 0.
     */
    private int currentPage;
    private int totalPages;
    private String phoneNumber;
    private String addressType;

    /**
     * customerId is written here and read by getCustomerId; neither conversion includes it.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Builds a new, unmanaged Address from the cached row, with the page it was cached from.
     */
    public Address toAddress() {
        // Sends the same twelve values as toAddressModel through the builder's short setter names;
        // street goes to the builder's street value instead of street1.
        return Address.builder()
                .setAddressCustomerId(addressCustomerId)
                .setName(getName())
                .street(getStreet())
                .postalCode(getPostalCode())
                .city(getCity())
                .country(getCountry())
                .region(region)
                .email(getEmail())
                .currentPage(currentPage)
                .totalPages(totalPages)
                .phoneNumber(phoneNumber)
                .addressType(addressType)
                .build();
    }
}
