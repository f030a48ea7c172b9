package io.didomi.sdk.events;

import com.google.gson.annotations.SerializedName;

/**
 * User part of an event. EventFactory sets id to the advertising id and idType to ID_TYPE_ADID.
 */
public class EventUser {

    public EventUser(String id, String idType, String country, UserToken token, String userAgent) {
        this.id = id;
        this.idType = idType;
        this.country = country;
        this.token = token;
        this.agent = userAgent;
    }

    /**
     * Value written to "id_type" when the id is an advertising id.
     */
    public static final String ID_TYPE_ADID = "adid";

    // User id or the ad id
    @SerializedName("id")
    private String id = null;

    // Type of user id.
    @SerializedName("id_type")
    private String idType = null;

    // Country of the user
    @SerializedName("country")
    private String country = null;

    // Consent token of the user
    @SerializedName("token")
    private UserToken token = null;

    // User agent of the event
    @SerializedName("agent")
    private String agent = null;
}
