package io.didomi.sdk.events2;

/**
 * An event for indicating that user clicked on Agree to All
 */
public class ConsentAgreedEvent extends Event {
}
