/*
 * Holds the decommission settings that Gson parses from the remote-config JSON under the keys
 * isMandatory, frequency (in hours) and countryCodes; DecommissionManager reads them to build the
 * view state. Two instances are equal only when all three fields match.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class DecommissionConfig {
    @SerializedName("isMandatory")
    private boolean isMandatory;
    @SerializedName("frequency")
    private int frequency;
    /**
     * Gson leaves this null when the key is absent from the JSON.
     */
    @SerializedName("countryCodes")
    private List<String> countryCodes;

    public final boolean isMandatory() {
        return this.isMandatory;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final List<String> getCountryCodes() {
        return this.countryCodes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DecommissionConfig)) {
            return false;
        }
        DecommissionConfig decommissionConfig = (DecommissionConfig) other;
        if (this.isMandatory != decommissionConfig.isMandatory) {
            return false;
        }
        if (this.frequency != decommissionConfig.frequency) {
            return false;
        }
        return Objects.equals(this.countryCodes, decommissionConfig.countryCodes);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31: isMandatory true, frequency 24 and
        // list hash h give (1*31+24)*31+h = 1705+h.
        return ((((this.isMandatory ? 1 : 0) * 31) + this.frequency) * 31) + this.countryCodes.hashCode();
    }

    @Override
    public String toString() {
        return "DecommissionConfig(isMandatory=" + this.isMandatory + ", frequency=" + this.frequency + ", countryCodes=" + this.countryCodes + ")";
    }
}
