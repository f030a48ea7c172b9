/*
 * Gson payload for a consent-given event that pairs each enabled id set with its disabled set.
 * Purposes and vendors serialize as enabled/disabled objects, next to matching previous_purposes
 * and previous_vendors pairs.
 */
package io.didomi.sdk.events;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.Set;

public class ConsentGivenParameters extends EventParameters {
    /**
     * Argument order matters: the connect* sets fill previous_purposes and previous_vendors, not
     * the current choices. ChoiceSet keeps each set reference as passed.
     */
    public ConsentGivenParameters(Set<String> purposesEnabled, Set<String> purposesDisabled, Set<String> vendorsEnabled,
                                  Set<String> vendorsDisabled, Set<String> connectPurposesEnabled, Set<String> connectPurposesDisabled,
                                  Set<String> connectVendorsEnabled, Set<String> connectVendorsDisabled) {
        this.purposes = new ChoiceSet(purposesEnabled, purposesDisabled);
        this.previousPurposes = new ChoiceSet(connectPurposesEnabled, connectPurposesDisabled);
        this.vendors = new ChoiceSet(vendorsEnabled, vendorsDisabled);
        this.previousVendors = new ChoiceSet(connectVendorsEnabled, connectVendorsDisabled);
    }

    @SerializedName("purposes")
    private ChoiceSet purposes = null;
    @SerializedName("vendors")
    private ChoiceSet vendors = null;

    @SerializedName("previous_purposes")
    private ChoiceSet previousPurposes = null;
    @SerializedName("previous_vendors")
    private ChoiceSet previousVendors = null;

    /**
     * Pair of enabled and disabled id collections. UserToken declares its own ChoiceSet with the
     * same JSON shape.
     */
    public static class ChoiceSet {
        public ChoiceSet(Collection<String> enabled, Collection<String> disabled) {
            this.enabled = enabled;
            this.disabled = disabled;
        }

        // Enabled ids
        @SerializedName("enabled")
        private Collection<String> enabled = null;

        // Disabled ids
        @SerializedName("disabled")
        private Collection<String> disabled = null;
    }
}
