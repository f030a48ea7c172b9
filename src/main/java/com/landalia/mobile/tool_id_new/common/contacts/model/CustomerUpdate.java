/*
 * Builds the JSON body for updating a customer from a local Address. create copies the address
 * into a BasicAttributesUpdate and puts only the country into a CountrySpecificAttributesUpdate.
 * createWithCountryConfig calls create and then sets the incoterms pair on the object create made,
 * from a PartnerRecord. Both return null when the address is null.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.address.realm2.PartnerRecord;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class CustomerUpdate {

	@SerializedName("basic_attributes") @Expose private BasicAttributesUpdate basicAttributes;
	@SerializedName("country_specific_attributes") @Expose private CountrySpecificAttributesUpdate countrySpecificAttributes;

	public void setBasicAttributes(BasicAttributesUpdate basicAttributes) {
		this.basicAttributes = basicAttributes;
	}

	public CountrySpecificAttributesUpdate getCountrySpecificAttributes() {
		return countrySpecificAttributes;
	}

	public void setCountrySpecificAttributes(CountrySpecificAttributesUpdate countrySpecificAttributes) {
		this.countrySpecificAttributes = countrySpecificAttributes;
	}

	/**
	 * language must be non-null and at least two characters long, because substring(0, 2) throws
	 * otherwise. country is stored exactly as given.
	 */
	public static CustomerUpdate create(Address address, String country, String language) {
		if (address != null) {
			final CustomerUpdate customerUpdate = new CustomerUpdate();
			final BasicAttributesUpdate basicAttributes = new BasicAttributesUpdate();
			// The account group is a fixed literal, not taken from the address.
			basicAttributes.setAccountGroup("0002");
			basicAttributes.setCity(address.getCity());
			basicAttributes.setCustomerLanguage(language.substring(0, 2));
			basicAttributes.setName1(address.getName());
			basicAttributes.setPostalCode(address.getPostalCode());
			basicAttributes.setRegion(address.getRegion());
			basicAttributes.setStreet1(address.getStreet1());
			basicAttributes.setStreet2(address.getStreet2());
			basicAttributes.setStreet3(address.getStreet3());
			basicAttributes.setStreet4(address.getStreet4());
			basicAttributes.setPhoneNumber(address.getPhoneNumber());

			final CountrySpecificAttributesUpdate countrySpecificAttributes = new CountrySpecificAttributesUpdate();
			countrySpecificAttributes.setCountry(country);

			customerUpdate.setBasicAttributes(basicAttributes);
			customerUpdate.setCountrySpecificAttributes(countrySpecificAttributes);
			return customerUpdate;
		} else {
			return null;
		}
	}

	public static CustomerUpdate createWithCountryConfig(Address address, String country, String language, final PartnerRecord partnerRecord) {
		if (address != null) {
			CustomerUpdate customerUpdate = CustomerUpdate.create(address, country, language);
			// Not null here, since create sets the per-country object whenever the address is
			// non-null.
			final CountrySpecificAttributesUpdate countrySpecificAttributes = customerUpdate.getCountrySpecificAttributes();
			if (partnerRecord != null) {
				// A null or blank name or contact name becomes "", so both incoterms keys always
				// hold a string. For example, a record whose name is "  " gives incoterms "".
				countrySpecificAttributes.setIncoterms(StringUtils.isNotBlank(partnerRecord.getName()) ? partnerRecord.getName() : "");
				countrySpecificAttributes.setIncotermsLocation(StringUtils.isNotBlank(partnerRecord.getContactName()) ? partnerRecord.getContactName() : "");
			} else {
				// With no partner record, both fields are still set to empty strings rather than
				// left null.
				countrySpecificAttributes.setIncoterms("");
				countrySpecificAttributes.setIncotermsLocation("");
			}
			return customerUpdate;
		} else {
			return null;
		}

	}
}
