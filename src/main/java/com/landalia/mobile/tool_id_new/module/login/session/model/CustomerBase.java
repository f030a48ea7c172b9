/*
 * Abstract customer model with eighteen getters and a matching abstract builder. It converts to a
 * Contact entity, to a CustomerRealm record, and to a short postal address. builder and create
 * both hand out Customer.CustomerBuilder, so instances made here are Customer objects. create
 * chains all eighteen setters and then calls build. The getters marked NonNull (access token,
 * cloud ID, logon ID) are exactly the three the builder enforces.
 */
package com.landalia.mobile.tool_id_new.module.login.session.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalia.mobile.tool_id_new.common.data.auth.source.realm.CustomerRealm;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

public abstract class CustomerBase {

    // the access token of the customer
    @NonNull
    public abstract String getAccessToken();

    // the ID of the customer
    @Nullable
    public abstract String getCustomerId();

    // the ID of the contact
    @Nullable
    public abstract String getContactId();

    // the first name of the contact
    @Nullable
    public abstract String getFirstName();

    // the last name of the contact
    @Nullable
    public abstract String getLastName();

    // the name of the customer
    @Nullable
    public abstract String getCustomerName();

    // the cloud ID of the user
    @NonNull
    public abstract String getCloudId();

    // originId of the customer
    @Nullable
    public abstract String getCustomerOriginId();

    // logonId of the customer
    @NonNull
    public abstract String getLogonId();

    // mobile number of the customer
    @Nullable
    public abstract String getMobileNumber();

    // phone number of the customer
    @Nullable
    public abstract String getPhoneNumber();

    // jobFunction of the customer
    @Nullable
    public abstract String getJobFunction();

    // street of the customer
    @Nullable
    public abstract String getStreet();

    // city of the customer
    @Nullable
    public abstract String getCity();

    // postalCode of the customer
    @Nullable
    public abstract String getPostalCode();

    // region of the customer
    @Nullable
    public abstract String getRegion();

    // secondaryName of the customer
    @Nullable
    public abstract String getSecondaryName();

    // contactOriginId of the customer
    @Nullable
    public abstract String getContactOriginId();

    /**
     * The builder for creating this model instance.
     */
    public abstract static class Builder {
        /**
         * The CustomerBuilder implementation throws NullPointerException here at once on null, not
         * later in build.
         */
        @NonNull
        public abstract Builder setAccessToken(@NonNull String accessToken);

        @NonNull
        public abstract Builder setCustomerId(@Nullable String customerId);

        @NonNull
        public abstract Builder setContactId(@Nullable String contactId);

        @NonNull
        public abstract Builder setFirstName(@Nullable String firstName);

        @NonNull
        public abstract Builder setLastName(@Nullable String lastName);

        @NonNull
        public abstract Builder setCustomerName(@Nullable String customerName);

        /**
         * Required like setAccessToken; leaving it unset makes build throw IllegalStateException.
         */
        @NonNull
        public abstract Builder setCloudId(@NonNull String cloudId);

        @NonNull
        public abstract Builder setCustomerOriginId(@Nullable String customerOriginId);

        /**
         * Third required property. Its value also becomes the email address in toCustomerEntity.
         */
        @NonNull
        public abstract Builder setLogonId(@NonNull String logonId);

        @NonNull
        public abstract Builder setMobileNumber(@Nullable String mobileNumber);

        @NonNull
        public abstract Builder setPhoneNumber(@Nullable String phoneNumber);

        @NonNull
        public abstract Builder setJobFunction(@Nullable String jobFunction);

        @NonNull
        public abstract Builder setStreet(@Nullable String street);

        @NonNull
        public abstract Builder setCity(@Nullable String city);

        @NonNull
        public abstract Builder setPostalCode(@Nullable String postalCode);

        @NonNull
        public abstract Builder setRegion(@Nullable String region);

        @NonNull
        public abstract Builder setSecondaryName(@Nullable String secondaryName);

        @NonNull
        public abstract Builder setContactOriginId(@Nullable String contactOriginId);

        /**
         * In CustomerBuilder, this throws IllegalStateException naming each required property
         * still unset, in field order.
         */
        @NonNull
        public abstract CustomerBase build();
    }

    /**
     * @return a new builder for this model class.
     */
    @NonNull
    public static Builder builder() {
        // Returns a new builder on every call, so partly filled builders are never shared between
        // callers.
        return new Customer.CustomerBuilder();
    }

    /**
     * Passes every argument straight to the setter of the same name. A null accessToken, cloudId
     * or logonId throws NullPointerException from that setter before build runs. The other fifteen
     * arguments may be null.
     */
    public static CustomerBase create(String accessToken, String customerId, String contactId, String firstName,
                                      String lastName, String customerName, String cloudId, String customerOriginId,
                                      String logonId, String mobileNumber, String phoneNumber, String jobFunction,
                                      String street, String city, String postalCode, String region,
                                      String secondaryName, String contactOriginId) {
        return CustomerBase.builder().setAccessToken(accessToken).setCustomerId(customerId).setContactId(contactId).setFirstName(firstName).setLastName(lastName).setCustomerName(customerName).setCloudId(cloudId).setCustomerOriginId(customerOriginId).setLogonId(logonId).setMobileNumber(mobileNumber).setPhoneNumber(phoneNumber).setJobFunction(jobFunction).setStreet(street).setCity(city).setPostalCode(postalCode).setRegion(region).setSecondaryName(secondaryName).setContactOriginId(contactOriginId).build();
    }

    /**
     * Maps to a Contact, using the logon ID as the email address. It sets the quotation-receiver
     * flag to false, paging to page 1 of 1, and the last sync to the current clock time in
     * milliseconds. Customer ID and name, cloud and origin IDs, secondary name, region and address
     * fields are not copied.
     */
    public Contact toCustomerEntity() {
        return Contact.builder()
                .setContactId(getContactId())
                .setFirstName(getFirstName())
                .setLastName(getLastName())
                .setEmailAddress(getLogonId())
                .setMobileNumber(getMobileNumber())
                .setPhoneNumber(getPhoneNumber())
                .setDesignatedQuotationReceiver(false)
                .setCurrentPage(1)
                .setTotalPages(1)
                .setLastSyncTime(Calendar.getInstance().getTimeInMillis())
                .setJobFunction(getJobFunction())
                .build();
    }


    /**
     * Copies all eighteen fields one to one into a new CustomerRealm, including the nullable ones,
     * so null values are passed on as null.
     */
    @NotNull
    public CustomerRealm toDto() {
        final CustomerRealm dto = new CustomerRealm();
        dto.setAccessToken(getAccessToken());
        dto.setCustomerId(getCustomerId());
        dto.setCustomerName(getCustomerName());
        dto.setFirstName(getFirstName());
        dto.setLastName(getLastName());
        dto.setContactId(getContactId());
        dto.setCloudId(getCloudId());
        dto.setCustomerOriginId(getCustomerOriginId());
        dto.setLogonId(getLogonId());
        dto.setJobFunction(getJobFunction());
        dto.setStreet(getStreet());
        dto.setCity(getCity());
        dto.setPostalCode(getPostalCode());
        dto.setSecondaryName(getSecondaryName());
        dto.setContactOriginId(getContactOriginId());
        dto.setPhoneNumber(getPhoneNumber());
        dto.setMobileNumber(getMobileNumber());
        dto.setRegion(getRegion());
        return dto;
    }

    /**
     * Joins street, postal code and city, skipping any part that StringUtils.isNotBlank rejects.
     * Street "Main St 1", postal code "12345" and city "Springfield" give "Main St 1\n12345
     * Springfield". A street alone gives "Main St 1\n" with a trailing newline, and all parts
     * blank give an empty string.
     */
    public String getFormattedAddress() {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotBlank(getStreet())) {
            sb.append(getStreet()).append("\n");
        }
        if (StringUtils.isNotBlank(getPostalCode())) {
            sb.append(getPostalCode()).append(" ");
        }
        if (StringUtils.isNotBlank(getCity())) {
            sb.append(getCity());
        }
        return sb.toString();
    }
}
