/*
 * Event recording a consent choice, typed consent.given with rate 1.0, so the rate check alone
 * never drops it.
 */
package io.didomi.sdk.events;

public class ConsentGivenEvent extends Event {

    private static String eventName = "consent.given";

    private static float eventRate = 1.0f;

    public ConsentGivenEvent(EventUser user, EventSource source, ConsentGivenParameters parameters) {
        super(eventName, eventRate, user, source, parameters);
    }
}
