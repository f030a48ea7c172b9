/*
 * Setter-only counterpart of BasicAttributes that Gson serializes into the snake_case keys of a
 * customer update: account group, name, address lines, city, region, postal code, language and
 * phone. CustomerUpdate.create fills every setter from an Address. A field left unset stays null.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicAttributesUpdate {
	@SerializedName("account_group")
	@Expose private String accountGroup;
	@SerializedName("city")
	@Expose private String city;
	@SerializedName("customer_language")
	@Expose private String customerLanguage;
	@SerializedName("name1")
	@Expose private String name1;
	@SerializedName("region")
	@Expose private String region;
	@SerializedName("postal_code")
	@Expose private String postalCode;
	@SerializedName("street1")
	@Expose private String street1;
	@SerializedName("street2")
	@Expose private String street2;
	@SerializedName("street3")
	@Expose private String street3;
	@SerializedName("street4")
	@Expose private String street4;
	@SerializedName("phone_number")
	@Expose private String phoneNumber;

	/**
	 * CustomerUpdate.create always passes the fixed string "0002" here rather than a value from
	 * the address.
	 */
	public void setAccountGroup(String accountGroup) {
		this.accountGroup = accountGroup;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * CustomerUpdate.create passes the first two characters of the language string, e.g. "en_GB"
	 * becomes "en".
	 */
	public void setCustomerLanguage(String customerLanguage) {
		this.customerLanguage = customerLanguage;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setStreet3(String street3) {
		this.street3 = street3;
	}

	public void setStreet4(String street4) {
		this.street4 = street4;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
