package io.didomi.sdk.events2;

/**
 * An event to represent that a consent value has been changed.
 */
public class ConsentChangedEvent extends Event {

}
