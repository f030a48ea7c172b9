/*
 * Base event serialized by Gson, with type name, creation time, sampling rate, user, source and
 * optional parameters. Subclasses fix all of these at construction.
 */
package io.didomi.sdk.events;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.TimeUtils;

public class Event {

    @SerializedName("type")
    private String type = null;

    @SerializedName("timestamp")
    private String timestamp = null;

    @SerializedName("rate")
    private float rate = 0.0f;

    @SerializedName("user")
    private EventUser user = null;

    @SerializedName("source")
    private EventSource source = null;

    @SerializedName("parameters")
    private EventParameters parameters = null;

    protected Event(String type, float rate, EventUser user, EventSource source, EventParameters parameters) {
        this.type = type;
        // Taken once at construction as epoch milliseconds in decimal string form, so a queued
        // event keeps its original time when it is sent later.
        this.timestamp = Long.toString(TimeUtils.getCurrentTimeMillis());
        this.rate = rate;
        this.user = user;
        this.source = source;
        this.parameters = parameters;
    }

    /**
     * returns the sending rate of the event
     */
    public float getRate() {
        return rate;
    }
}
