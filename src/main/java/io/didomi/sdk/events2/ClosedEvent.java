package io.didomi.sdk.events2;

/**
 * An event for indicating UI elements on the screen are hidden.
 */
public class ClosedEvent extends Event {
}
