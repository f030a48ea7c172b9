/*
 * Gson model of one business partner in a paged response, nesting its basic attributes, links,
 * role, an untyped data list and a list of per-country attributes. Only the basic and per-country
 * parts have getters.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessPartner {

	@SerializedName("basic_attributes")
	@Expose
	private BasicAttributes basicAttributes;
	@SerializedName("_links")
	@Expose
	private Links links;
	@SerializedName("role")
	@Expose
	private String role;
	/**
	 * These lists start null and stay null when the key is absent, so getCountrySpecificAttributes
	 * can return null.
	 */
	@SerializedName("ccms_only_data")
	@Expose
	private List<Object> ccmsOnlyData = null;
	@SerializedName("country_specific_attributes")
	@Expose
	private List<CountrySpecificAttributes> countrySpecificAttributes = null;

	public BasicAttributes getBasicAttributes() {
		return basicAttributes;
	}

	public List<CountrySpecificAttributes> getCountrySpecificAttributes() {
		return countrySpecificAttributes;
	}

}
