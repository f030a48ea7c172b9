/*
 * Setter-only update payload for a partner's per-country part. CustomerUpdate.create sets the
 * country, and createWithCountryConfig then fills both incoterms fields on that same instance.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountrySpecificAttributesUpdate {
	@SerializedName("country") @Expose private String country;
	@SerializedName("incoterms") @Expose private String incoterms;
	@SerializedName("incoterms_location") @Expose private String incotermsLocation;

	public void setCountry(String country) {
		this.country = country;
	}

	public void setIncoterms(String incoterms) {
		this.incoterms = incoterms;
	}

	public void setIncotermsLocation(String incotermsLocation) {
		this.incotermsLocation = incotermsLocation;
	}
}
