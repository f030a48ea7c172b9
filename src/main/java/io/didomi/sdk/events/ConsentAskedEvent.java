/*
 * Event recording that consent was requested, typed consent.asked and kept by sampling about one
 * time in five.
 */
package io.didomi.sdk.events;

public class ConsentAskedEvent extends Event {

    private static String eventName = "consent.asked";

    private static float eventRate = 0.2f;

    public ConsentAskedEvent(EventUser user, EventSource source, ConsentAskedParameters parameters) {
        super(eventName, eventRate, user, source, parameters);
    }
}
