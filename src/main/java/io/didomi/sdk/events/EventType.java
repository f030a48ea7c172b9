/*
 * Kinds of analytics event that EventFactory builds and EventQueue tracks.
 */
package io.didomi.sdk.events;

public enum EventType {
    PAGE_VIEW,
    CONSENT_GIVEN,
    CONSENT_ASKED
}
