package io.didomi.sdk.events2;

/**
 * An event for indicating dismiss of Didomi has been called
 */
public class DismissEvent extends Event {

}
