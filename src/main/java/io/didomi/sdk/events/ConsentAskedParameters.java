/*
 * Gson payload for a consent-asked event: the purpose and vendor id sets that were shown and a
 * position string, all stored as given, null included.
 */
package io.didomi.sdk.events;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class ConsentAskedParameters extends EventParameters {

    public ConsentAskedParameters(Set<String> purposes, Set<String> vendors, String position) {
        this.purposes = purposes;
        this.vendors = vendors;
        this.position = position;
    }

    @SerializedName("purposes")
    private Set<String> purposes = null;

    @SerializedName("vendors")
    private Set<String> vendors = null;

    // Position where the consent was asked
    @SerializedName("position")
    private String position;
}
