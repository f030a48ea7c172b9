package io.didomi.sdk.events;

import com.google.gson.annotations.SerializedName;

/**
 * Where an event came from. type is always "sdk-mobile", and the other fields come from the config
 * key and the agent provider.
 */
public class EventSource {

    // Type of SDK
    @SerializedName("type")
    private String type = "sdk-mobile";

    // Key of the config
    @SerializedName("key")
    private String key = null;

    // Domain of the origin application
    @SerializedName("domain")
    private String domain = null;

    // Version of the SDK
    @SerializedName("version")
    private String version = null;

    public EventSource(String configKey, String domain, String version) {
        this.key = configKey;
        this.domain = domain;
        this.version = version;
    }
}
