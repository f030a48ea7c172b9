/*
 * Gson model of a business partner's core record as read from JSON: names, street lines, city,
 * region, postal code, phone, customer id, language and flags such as deletion and PO requirement.
 * Each field is bound to a snake_case key with @SerializedName and marked @Expose, so a Gson
 * instance that honors @Expose fills it. Only some fields have getters here; the rest are set by
 * deserialization but have no accessor in this class.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicAttributes {

	@SerializedName("city") @Expose private String city;
	@SerializedName("name1") @Expose private String name1;
	@SerializedName("name2") @Expose private String name2;
	@SerializedName("name3") @Expose private String name3;
	@SerializedName("region") @Expose private String region;
	@SerializedName("street1") @Expose private String street1;
	@SerializedName("street2") @Expose private String street2;
	@SerializedName("street3") @Expose private String street3;
	@SerializedName("street4") @Expose private String street4;
	@SerializedName("year") @Expose private String year;
	@SerializedName("account_group") @Expose private String accountGroup;
	/**
	 * Numbers and flags are boxed, so a key missing from the JSON leaves them null instead of 0 or
	 * false; callers of getCustomerId and getDeletionFlag must check for null before unboxing.
	 */
	@SerializedName("customer_id") @Expose private Integer customerId;
	@SerializedName("customer_language") @Expose private String customerLanguage;
	@SerializedName("deletion_flag") @Expose private Boolean deletionFlag;
	@SerializedName("number_of_employees") @Expose private Integer numberOfEmployees;
	@SerializedName("po_mandatory") @Expose private Boolean poMandatory;
	@SerializedName("postal_code") @Expose private String postalCode;
	@SerializedName("time_zone") @Expose private String timeZone;
	@SerializedName("trade_code") @Expose private String tradeCode;
	@SerializedName("origin_customer_id") @Expose private String originCustomerId;
	@SerializedName("origin_system_id") @Expose private String originSystemId;
	@SerializedName("country_of_address") @Expose private String countryOfAddress;
	@SerializedName("creation_date") @Expose private String creationDate;
	@SerializedName("phone_number") @Expose private String phoneNumber;

	/**
	 * Each getter returns the deserialized value unchanged, which is null when the JSON lacked
	 * that key.
	 */
	public String getCity() {
		return city;
	}

	public String getName1() {
		return name1;
	}

	public String getRegion() {
		return region;
	}

	public String getStreet1() {
		return street1;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public Boolean getDeletionFlag() {
		return deletionFlag;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getStreet2() {
		return street2;
	}

	public String getStreet3() {
		return street3;
	}

	public String getStreet4() {
		return street4;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
