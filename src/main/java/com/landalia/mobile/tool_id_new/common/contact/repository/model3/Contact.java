package com.landalia.mobile.tool_id_new.common.contact.repository.model3;

import android.os.Parcelable;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class Contact implements Parcelable {

    /**
     * Contact builder.
     * @return contact builder.
     */
    public static Builder builder() {
        return new AutoValue_Contact.Builder();
    }

    /**
     * Empty instance of contact.
     * @return Empty contact "-"
     */
    public static Contact empty() {
        // Every text field is "-" and both page numbers are 0, which is exactly what isEmpty
        // checks. lastSyncTime is the creation time.
        return builder()
                .setFirstName("-")
                .setLastName("-")
                .setContactId("-")
                .setJobFunction("-")
                .setMobileNumber("-")
                .setPhoneNumber("-")
                .setEmailAddress("-")
                .setDesignatedQuotationReceiver(false)
                .setCurrentPage(0)
                .setTotalPages(0)
                .setLastSyncTime(System.currentTimeMillis())
                .setTitle("-")
                .setFaxNumber("-")
                .setGender("-")
                .build();
    }

    /**
     * Checks if contact is empty.
     *
     * @return true if contact entity is empty.
     */
    public boolean isEmpty() {
        // lastSyncTime is ignored, so every result of empty() passes. A contact with only some
        // fields set to "-" does not.
        return
                "-".equals(getFirstName())
                        && "-".equals(getLastName())
                        && "-".equals(getContactId())
                        && "-".equals(getJobFunction())
                        && "-".equals(getMobileNumber())
                        && "-".equals(getPhoneNumber())
                        && "-".equals(getEmailAddress())
                        && "-".equals(getTitle())
                        && "-".equals(getFaxNumber())
                        && "-".equals(getGender())
                        && !isDesignatedQuotationReceiver()
                        && getCurrentPage() == 0
                        && getTotalPages() == 0;
    }

    /**
     * Checks if contact is null or empty.
     *
     * @return true if contact is null or empty.
     */
    public static boolean isNullOrEmpty(Contact contact) {
        // Safe to call with null; null counts as empty.
        return contact == null || contact.isEmpty();
    }

    /**
     * Checks the contact fields to ensure their validity.
     *
     * @return Empty if contact is valid A list of errors associated with the invalid field(s).
     */
    public List<Integer> getValidationErrors(String countryIso) {
        // Returns string resource ids in the order the checks run. An empty list means no errors
        // were found, and contactId, title, fax and gender are not checked.
        List<Integer> errors = new ArrayList<>();

        if (!StringUtils.isNotBlank((getFirstName())))
            errors.add(R.string.pls_enter_first_name);

        if (!StringUtils.isNotBlank((getLastName())))
            errors.add(R.string.pls_enter_last_name);

        if (!StringUtils.isNotBlank((getJobFunction())))
            errors.add(R.string.pls_select_function);

        // ensure email is not empty and is valid.
        if (!StringUtils.isNotBlank((getEmailAddress())))
            errors.add(R.string.pls_enter_an_email);
        else if (!StringUtils.isValidEmail(getEmailAddress()))
            errors.add(R.string.pls_enter_a_valid_email);

        // For India only the mobile number is required; everywhere else only the phone number is.
        if (CountryCodes.isIndia(countryIso)) {
            if (!StringUtils.isNotBlank((getMobileNumber())))
                errors.add(R.string.pls_enter_a_mobile_number);
        } else {
            // otherwise a phone number is required
            if (!StringUtils.isNotBlank(getPhoneNumber()))
                errors.add(R.string.pls_enter_a_phone_number);
        }

        return errors;
    }

    /**
     * Get's mobile number of contact if available else
     * it gets the phone number of the contact.
     *
     * @return Returns mobile number if not blank else phone number of contact.
     */
    public String getDisplayPhone() {
        // Falls back to the phone number even when that is blank or null.
        return StringUtils.isNotBlank(getMobileNumber()) ? getMobileNumber() : getPhoneNumber();
    }

    /**
     * Builds and returns the contact name. Empty returns "-"
     *
     * @return "-" if contact is empty else first and last name separated by a space.
     */
    public String getDisplayName() {
        // Only a fully empty contact yields a single "-". A partly filled contact with "-" names
        // still yields "- -".
        if (isEmpty()) return "-";

        return getFirstName()
                + " "
                + getLastName();
    }

    /**
     * Get the contact's first name.
     *
     * @return first name, never null.
     */
    public abstract String getFirstName();

    /**
     * Get the contact's last name.
     *
     * @return last name, never null.
     */
    public abstract String getLastName();

    /**
     * Get contact id
     *
     * @return contact id, never null.
     */
    public abstract String getContactId();

    /**
     * Gets the contact's job function.
     *
     * @return contact job function
     */
    public abstract String getJobFunction();

    /**
     * Get's contact's mobile number.
     *
     * @return contact's mobile number
     */
    public abstract String getMobileNumber();

    /**
     * Get's contact's phone number
     *
     * @return phone number
     */
    public abstract String getPhoneNumber();

    /**
     * Get's contact's email address.
     *
     * @return email address.
     */
    public abstract String getEmailAddress();

    /**
     * Check if contact is default designated quotation receiver.
     *
     * @return true if it's the default user contact.
     */
    public abstract boolean isDesignatedQuotationReceiver();

    /**
     * Get's the user's page associated with contact.
     *
     * @return contact current page number.
     */
    public abstract int getCurrentPage();

    /**
     * Get's the total number of pages the contact
     * is associated with.
     *
     * @return contact total page number.
     */
    public abstract int getTotalPages();

    /**
     * Last sync time of the contact.
     *
     * @return in milliseconds.
     */
    public abstract long getLastSyncTime();


    /**
     * Get's contact's title.
     *
     * @return title
     */
    public abstract String getTitle();

    /**
     * Get's contact's fax number.
     *
     * @return fax number
     */
    public abstract String getFaxNumber();

    /**
     * Get's contact's gender.
     *
     * @return gender
     */
    public abstract String getGender();

    /**
     * Implementations throw on null for the three name setters. build fails if any of those or the
     * four primitive properties were never set.
     */
    public static abstract class Builder {
        public abstract Builder setFirstName(String firstName);

        public abstract Builder setLastName(String lastName);

        public abstract Builder setContactId(String contactId);

        public abstract Builder setJobFunction(String jobFunction);

        public abstract Builder setMobileNumber(String mobileNumber);

        public abstract Builder setPhoneNumber(String phoneNumber);

        public abstract Builder setEmailAddress(String emailAddress);

        public abstract Builder setDesignatedQuotationReceiver(boolean isDesignatedQuotationReceiver);

        public abstract Builder setCurrentPage(int currentPage);

        public abstract Builder setTotalPages(int totalPages);

        public abstract Builder setLastSyncTime(long lastSyncTime);

        public abstract Builder setTitle(String title);

        public abstract Builder setFaxNumber(String faxNumber);

        public abstract Builder setGender(String gender);

        public abstract Contact build();
    }
}
