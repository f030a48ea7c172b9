/*
 * Serializable snapshot of a user's consent token for event payloads. It holds the user id and its
 * source, formatted created and updated dates, enabled/disabled purpose and vendor ids, and a
 * fixed issuer.
 */
package io.didomi.sdk.events;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.TimeUtils;

import java.util.Collection;
import java.util.Date;

public class UserToken {

    /**
     * Same enabled/disabled JSON shape as ConsentGivenParameters.ChoiceSet, declared separately
     * for this token.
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

    public UserToken(String loginId, String loginIdSource, Date timestamp, Date timestampUpdated,
                     Collection<String> purposesEnabled,  Collection<String> purposesDisabled,
                     Collection<String> vendorsEnabled,  Collection<String> vendorsDisabled) {
        this.userId = loginId;
        this.userIdType = loginIdSource;
        // Dates become strings here through TimeUtils.formatDate, so the JSON carries that text
        // form rather than a Gson-serialized Date.
        this.created = TimeUtils.formatDate(timestamp);
        this.updated = TimeUtils.formatDate(timestampUpdated);
        this.purposes = new ChoiceSet(purposesEnabled, purposesDisabled);
        this.vendors = new ChoiceSet(vendorsEnabled, vendorsDisabled);
        // The issuer is constant, whatever the source of the user id.
        this.issuer = "northwind";
    }

    @SerializedName("user_id")
    private String userId = null;

    @SerializedName("user_id_type")
    private String userIdType = null;

    @SerializedName("created")
    private String created = null;

    @SerializedName("updated")
    private String updated = null;

    @SerializedName("purposes")
    private ChoiceSet purposes = null;

    @SerializedName("vendors")
    private ChoiceSet vendors = null;

    @SerializedName("issuer")
    private String issuer = null;

}
