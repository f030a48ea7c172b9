package io.didomi.sdk.events2;

/**
 * An event for indicating a vendor is enabled/disabled/reset
 */
public class VendorEvent extends Event {
    /**
     * Vendor id stored as given; null is accepted.
     */
    private String id;

    public VendorEvent(String id) {
        this.id = id;
    }
}
