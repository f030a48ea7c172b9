package io.didomi.sdk.events2;

/**
 * An event to indicate UI elements on the screen are shown.
 */
public class ShownEvent extends Event {
}
