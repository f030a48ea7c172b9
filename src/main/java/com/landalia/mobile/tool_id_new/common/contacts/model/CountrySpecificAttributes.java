/*
 * Gson model of a partner's per-country terms, keyed by country: incoterms and their location,
 * payment terms, delivery priority, shipping conditions and several flags. Only the two incoterms
 * values have getters; the other fields are filled by deserialization alone.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountrySpecificAttributes {
	@SerializedName("country")
	@Expose private String country;
	@SerializedName("incoterms")
	@Expose private String incoterms;
	/**
	 * The flags are boxed, so a missing key leaves null rather than false.
	 */
	@SerializedName("cash_only")
	@Expose private Boolean cashOnly;
	@SerializedName("complete_delivery")
	@Expose private Boolean completeDelivery;
	@SerializedName("deletion_flag")
	@Expose private Boolean deletionFlag;
	@SerializedName("delivery_priority")
	@Expose private String deliveryPriority;
	@SerializedName("incoterms_location")
	@Expose private String incotermsLocation;
	@SerializedName("payment_terms")
	@Expose private String paymentTerms;
	@SerializedName("shipping_conditions")
	@Expose private String shippingConditions;

	public String getIncoterms() {
		return incoterms;
	}

	public String getIncotermsLocation() {
		return incotermsLocation;
	}
}
