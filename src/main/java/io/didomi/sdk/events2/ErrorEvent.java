package io.didomi.sdk.events2;

/**
 * Event to be notified of all the errors.
 */
public class ErrorEvent extends Event {
    /**
     * Stored as given; null is accepted.
     */
    private String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
