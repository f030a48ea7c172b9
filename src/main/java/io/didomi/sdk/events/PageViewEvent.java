/*
 * Page-view event without parameters, typed pageview and kept by sampling about one time in ten.
 */
package io.didomi.sdk.events;

public class PageViewEvent extends Event {

    private static String eventName = "pageview";

    private static float eventRate = 0.1f;

    public PageViewEvent(EventUser user, EventSource source) {
        super(eventName, eventRate, user, source, null);
    }
}
