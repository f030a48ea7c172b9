package io.didomi.sdk.events2;

/**
 * Event to be notified of all the warnings.
 */
public class WarningEvent extends Event {
    /**
     * Stored as given; null is accepted.
     */
    private String details;

    public WarningEvent(String details) {
        this.details = details;
    }
}
