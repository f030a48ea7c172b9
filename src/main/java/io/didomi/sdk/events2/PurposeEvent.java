package io.didomi.sdk.events2;

/**
 * An event for indicating a purpose is enabled/disabled/reset
 */
public class PurposeEvent extends Event {
    /**
     * Label stored as given; null is accepted.
     */
    private String label;

    public PurposeEvent(String label) {
        this.label = label;
    }
}
